package app.survey2;

import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;

import dagger.MembersInjector;

import survey.SurveyApi;

public final class DemographicsProxyActivityInjector implements MembersInjector<DemographicsProxyActivity> {
    /**
     * Assigns the SurveyApi to the activity's surveyApi field, with no null check.
     */
    public static void injectRouter(final DemographicsProxyActivity demographicsProxyActivity, final SurveyApi surveyApi) {
        demographicsProxyActivity.surveyApi = surveyApi;
    }
}
