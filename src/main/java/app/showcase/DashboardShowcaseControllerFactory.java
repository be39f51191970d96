package app.showcase;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.flags.FlagChecker;
import app.navigation.Navigator;

import app.di6.b_2;

import sj.a_2;

/**
 * Every get() reads all providers again and builds a new controller. Nothing is cached.
 */
public final class DashboardShowcaseControllerFactory implements b_2<DashboardShowcaseController> {

    private final a_2<AppCompatActivity> activityProvider;

    private final a_2<DemographicsHelper> demographicsHelperProvider;

    private final a_2<DashboardShowcasePrefs> prefsProvider;

    private final a_2<FlagChecker> devUtilProvider;

    private final a_2<Navigator> navigatorProvider;

    public DashboardShowcaseControllerFactory(a_2<AppCompatActivity> activityProvider, a_2<DemographicsHelper> demographicsHelperProvider, a_2<DashboardShowcasePrefs> prefsProvider, a_2<FlagChecker> devUtilProvider, a_2<Navigator> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.demographicsHelperProvider = demographicsHelperProvider;
        this.prefsProvider = prefsProvider;
        this.devUtilProvider = devUtilProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static entry point that only wraps the providers. No provider is read here.
     */
    public static DashboardShowcaseControllerFactory create(a_2<AppCompatActivity> activityProvider, a_2<DemographicsHelper> demographicsHelperProvider, a_2<DashboardShowcasePrefs> prefsProvider, a_2<FlagChecker> devUtilProvider, a_2<Navigator> navigatorProvider) {
        return new DashboardShowcaseControllerFactory(activityProvider, demographicsHelperProvider, prefsProvider, devUtilProvider, navigatorProvider);
    }

    /**
     * Builds a controller from already resolved values, bypassing the providers.
     */
    public static DashboardShowcaseController newInstance(AppCompatActivity activity, DemographicsHelper demographicsHelper, DashboardShowcasePrefs prefs, FlagChecker devUtil, Navigator navigator) {
        return new DashboardShowcaseController( activity,  demographicsHelper,  prefs,  devUtil,  navigator);
    }

    @Override
    public DashboardShowcaseController get() {
        // Providers are read in constructor order: activity, demographics helper, prefs, flag
        // checker, navigator.
        return newInstance(activityProvider.get(), demographicsHelperProvider.get(), prefsProvider.get(), devUtilProvider.get(), navigatorProvider.get());
    }
}
