/*
 * Dagger factory that builds a new DashboardNortetroController on every get call from four
 * providers. create wraps the providers, and newInstance is the static path that builds from plain
 * values. Values are passed in constructor order: activity, prefs, flag checker, demographics
 * helper.
 */
package app.showcase;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.flags.FlagChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardNortetroControllerFactory implements Factory<DashboardNortetroController> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<DashboardShowcasePrefs> prefsProvider;
    private final Provider<FlagChecker> devUtilProvider;
    private final Provider<DemographicsHelper> demographicsHelperProvider;

    public DashboardNortetroControllerFactory(Provider<AppCompatActivity> activityProvider, Provider<DashboardShowcasePrefs> prefsProvider, Provider<FlagChecker> devUtilProvider, Provider<DemographicsHelper> demographicsHelperProvider) {
        this.activityProvider = activityProvider;
        this.prefsProvider = prefsProvider;
        this.devUtilProvider = devUtilProvider;
        this.demographicsHelperProvider = demographicsHelperProvider;
    }

    public static DashboardNortetroControllerFactory create(Provider<AppCompatActivity> activityProvider, Provider<DashboardShowcasePrefs> prefsProvider, Provider<FlagChecker> devUtilProvider, Provider<DemographicsHelper> demographicsHelperProvider) {
        return new DashboardNortetroControllerFactory(activityProvider, prefsProvider, devUtilProvider, demographicsHelperProvider);
    }

    /**
     * Passes the arguments to the controller constructor in the same order. Nothing is cached, so
     * two calls produce two separate controllers.
     */
    public static DashboardNortetroController newInstance(AppCompatActivity activity, DashboardShowcasePrefs prefs, FlagChecker devUtil, DemographicsHelper demographicsHelper) {
        return new DashboardNortetroController( activity,  prefs,  devUtil,  demographicsHelper);
    }

    @Override
    public DashboardNortetroController get() {
        // Each get reads every provider once, so whether dependencies are shared depends on how
        // those providers are scoped.
        return newInstance(activityProvider.get(), prefsProvider.get(), devUtilProvider.get(), demographicsHelperProvider.get() );
    }
}
