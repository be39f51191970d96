/*
 * Dagger members injector that sets two fields on DemographicsIntroActivity: helper from the
 * DemographicsHelper provider and surveyApi from the SurveyApi provider. injectMembers fetches
 * both values on every call, helper first.
 */
package app.survey2;

import javax.inject.Provider;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;

import dagger.MembersInjector;

import survey.SurveyApi;

public final class DemographicsIntroActivityInjector implements MembersInjector<DemographicsIntroActivity> {
    private final Provider<DemographicsHelper> helperProvider;
    private final Provider<SurveyApi> surveyApiProvider;

    public DemographicsIntroActivityInjector(Provider<DemographicsHelper> helperProvider, Provider<SurveyApi> surveyApiProvider) {
        this.helperProvider = helperProvider;
        this.surveyApiProvider = surveyApiProvider;
    }

    @Override
    public void injectMembers(DemographicsIntroActivity instance) {
        injectSurveyNavigator(instance, helperProvider.get());
        injectAnalyticsTracker(instance, surveyApiProvider.get());
    }

    /**
     * Sets only the activity's helper field, with no checks.
     */
    public static void injectSurveyNavigator(final DemographicsIntroActivity demographicsIntroActivity, final DemographicsHelper helper) {
        demographicsIntroActivity.helper = helper;
    }

    /**
     * Assigns the SurveyApi to the activity's surveyApi field; no analytics object is involved.
     */
    public static void injectAnalyticsTracker(final DemographicsIntroActivity demographicsIntroActivity, final SurveyApi surveyApi) {
        demographicsIntroActivity.surveyApi = surveyApi;
    }
}
