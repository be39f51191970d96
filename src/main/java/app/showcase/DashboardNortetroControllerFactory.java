package app.showcase;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.flags.FlagChecker;

import app.di6.b_2;

import sj.a_2;

/**
 * Every get() reads all providers again and builds a new controller. Nothing is cached.
 */
public final class DashboardNortetroControllerFactory implements b_2<DashboardNortetroController> {
    private final a_2<AppCompatActivity> activityProvider;
    private final a_2<DashboardShowcasePrefs> prefsProvider;
    private final a_2<FlagChecker> devUtilProvider;
    private final a_2<DemographicsHelper> demographicsHelperProvider;

    public DashboardNortetroControllerFactory(a_2<AppCompatActivity> activityProvider, a_2<DashboardShowcasePrefs> prefsProvider, a_2<FlagChecker> devUtilProvider, a_2<DemographicsHelper> demographicsHelperProvider) {
        this.activityProvider = activityProvider;
        this.prefsProvider = prefsProvider;
        this.devUtilProvider = devUtilProvider;
        this.demographicsHelperProvider = demographicsHelperProvider;
    }

    /**
     * Static entry point that only wraps the providers.
     */
    public static DashboardNortetroControllerFactory create(a_2<AppCompatActivity> activityProvider, a_2<DashboardShowcasePrefs> prefsProvider, a_2<FlagChecker> devUtilProvider, a_2<DemographicsHelper> demographicsHelperProvider) {
        return new DashboardNortetroControllerFactory(activityProvider, prefsProvider, devUtilProvider, demographicsHelperProvider);
    }

    /**
     * Argument order is activity, prefs, flag checker, demographics helper. This differs from
     * DashboardShowcaseControllerFactory.
     */
    public static DashboardNortetroController newInstance(AppCompatActivity activity, DashboardShowcasePrefs prefs, FlagChecker devUtil, DemographicsHelper demographicsHelper) {
        return new DashboardNortetroController( activity,  prefs,  devUtil,  demographicsHelper);
    }

    @Override
    public DashboardNortetroController get() {
        // Providers are read in the same order as the constructor arguments.
        return newInstance(activityProvider.get(), prefsProvider.get(), devUtilProvider.get(), demographicsHelperProvider.get() );
    }
}
