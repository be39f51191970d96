/*
 * Dagger factory for DemographicsHelper. get() pulls UserPrefs from its provider and passes it to
 * provide, which builds a new helper each time, so nothing is cached here.
 */
package app.survey2;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemographicSurveyFactory implements Factory<DemographicsHelper> {
    private final Provider<UserPrefs> prefsProvider;

    public DemographicSurveyFactory(final Provider<UserPrefs> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static DemographicSurveyFactory create(final Provider<UserPrefs> prefsProvider) {
        return new DemographicSurveyFactory(prefsProvider);
    }

    /**
     * Can be called without any provider when a UserPrefs instance is already at hand.
     */
    public static DemographicsHelper provide(final UserPrefs prefs) {
        return new DemographicsHelper(prefs);
    }

    @Override
    public DemographicsHelper get() {
        return provide(this.prefsProvider.get());
    }
}
