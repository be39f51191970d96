package app.survey2;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.di6.b_2;

import sj.a_2;

/**
 * Each get() builds a new DemographicsHelper from the UserPrefs the provider returns at that
 * moment.
 */
public final class DemographicSurveyFactory implements b_2<DemographicsHelper> {
    private final a_2<UserPrefs> prefsProvider;

    public DemographicSurveyFactory(final a_2<UserPrefs> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static DemographicSurveyFactory create(final a_2<UserPrefs> prefsProvider) {
        return new DemographicSurveyFactory(prefsProvider);
    }

    /**
     * Used when the prefs are already at hand. A new helper is made on every call.
     */
    public static DemographicsHelper provide(final UserPrefs prefs) {
        return new DemographicsHelper(prefs);
    }

    @Override
    public DemographicsHelper get() {
        return provide(this.prefsProvider.get());
    }
}
