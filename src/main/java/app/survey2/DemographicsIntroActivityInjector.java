package app.survey2;

import javax.inject.Provider;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;

import dagger.MembersInjector;

import survey.SurveyApi;

/**
 * Each method assigns one activity field, whatever the method name says.
 */
public final class DemographicsIntroActivityInjector implements MembersInjector<DemographicsIntroActivity> {
    private final Provider<DemographicsHelper> surveyNavigatorProvider;
    private final Provider<SurveyApi> analyticsTrackerProvider;

    public DemographicsIntroActivityInjector(Provider<DemographicsHelper> surveyNavigatorProvider, Provider<SurveyApi> analyticsTrackerProvider) {
        this.surveyNavigatorProvider = surveyNavigatorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(DemographicsIntroActivity instance) {
        injectSurveyNavigator(instance, surveyNavigatorProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * Assigns the DemographicsHelper to the helper field.
     */
    public static void injectSurveyNavigator(final DemographicsIntroActivity demographicsIntroActivity, final DemographicsHelper helper) {
        demographicsIntroActivity.helper = helper;
    }

    /**
     * Assigns the SurveyApi to the surveyApi field.
     */
    public static void injectAnalyticsTracker(final DemographicsIntroActivity demographicsIntroActivity, final SurveyApi surveyApi) {
        demographicsIntroActivity.surveyApi = surveyApi;
    }
}
