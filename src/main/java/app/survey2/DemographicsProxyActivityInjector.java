package app.survey2;

import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;

import oj.a_2;

import survey.SurveyApi;

public final class DemographicsProxyActivityInjector implements a_2<DemographicsProxyActivity> {
    /**
     * Assigns the SurveyApi to the activity's surveyApi field, with no null check.
     */
    public static void injectRouter(final DemographicsProxyActivity demographicsProxyActivity, final SurveyApi surveyApi) {
        demographicsProxyActivity.surveyApi = surveyApi;
    }
}
