/*
 * Dagger members injector that fills DemographicSurveyActivity's helper field with a
 * DemographicsHelper from its provider.
 */
package app.survey2;

import javax.inject.Provider;

import com.fendanix.android.ui.survey.demographics.DemographicSurveyActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

public final class DemographicSurveyActivityInjector implements MembersInjector<DemographicSurveyActivity> {
    private final Provider<DemographicsHelper> helperProvider;

    public DemographicSurveyActivityInjector(Provider<DemographicsHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(DemographicSurveyActivity instance) {
        injectSurveyPresenter(instance, helperProvider.get());
    }

    /**
     * Assigns the field directly, with no null check. injectMembers fetches a value from the
     * provider on every call.
     */
    public static void injectSurveyPresenter(final DemographicSurveyActivity demographicSurveyActivity, final DemographicsHelper helper) {
        demographicSurveyActivity.helper = helper;
    }
}
