/*
 * Declares two entry points an implementer provides, one receiving a SurveyActivity and one a
 * SurveyRedirectActivity.
 */
package app.survey4;

import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;

public interface SurveyNavigator {

    void showSurvey(SurveyActivity activity);

    void showSurveyRedirect(SurveyRedirectActivity activity);
}
