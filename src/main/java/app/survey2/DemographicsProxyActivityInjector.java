package app.survey2;

import javax.inject.Provider;

import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;

import dagger.MembersInjector;

import survey.SurveyApi;

public final class DemographicsProxyActivityInjector implements MembersInjector<DemographicsProxyActivity> {
    private final Provider<SurveyApi> routerProvider;

    public DemographicsProxyActivityInjector(Provider<SurveyApi> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(DemographicsProxyActivity instance) {
        injectRouter(instance, routerProvider.get());
    }

    /**
     * Assigns the SurveyApi to the activity's surveyApi field, with no null check.
     */
    public static void injectRouter(final DemographicsProxyActivity demographicsProxyActivity, final SurveyApi surveyApi) {
        demographicsProxyActivity.surveyApi = surveyApi;
    }
}
