/*
 * Dagger members injector that sets DemographicsProxyActivity's surveyApi field from a SurveyApi
 * provider, fetching a value on every injectMembers call.
 */
package app.survey2;

import javax.inject.Provider;

import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;

import dagger.MembersInjector;

import survey.SurveyApi;

public final class DemographicsProxyActivityInjector implements MembersInjector<DemographicsProxyActivity> {
    private final Provider<SurveyApi> surveyApiProvider;

    public DemographicsProxyActivityInjector(Provider<SurveyApi> surveyApiProvider) {
        this.surveyApiProvider = surveyApiProvider;
    }

    @Override
    public void injectMembers(DemographicsProxyActivity instance) {
        injectRouter(instance, surveyApiProvider.get());
    }

    /**
     * Only assigns the field. When called directly, no provider is involved.
     */
    public static void injectRouter(final DemographicsProxyActivity demographicsProxyActivity, final SurveyApi surveyApi) {
        demographicsProxyActivity.surveyApi = surveyApi;
    }
}
