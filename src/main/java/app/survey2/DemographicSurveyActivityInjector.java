package app.survey2;

import com.fendanix.android.ui.survey.demographics.DemographicSurveyActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

public final class DemographicSurveyActivityInjector implements MembersInjector<DemographicSurveyActivity> {
    /**
     * Assigns the DemographicsHelper to the activity's helper field, with no null check.
     */
    public static void injectSurveyPresenter(final DemographicSurveyActivity demographicSurveyActivity, final DemographicsHelper helper) {
        demographicSurveyActivity.helper = helper;
    }
}
