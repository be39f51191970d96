/*
 * Dagger factory producing a new DashboardShowcaseController on every get from five providers. The
 * provider order is activity, demographics helper, prefs, flag checker, navigator, and it must
 * match the constructor's parameter order. create is the static entry point that wraps providers,
 * and newInstance is the one that builds from plain values.
 */
package app.showcase;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.flags.FlagChecker;
import navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardShowcaseControllerFactory implements Factory<DashboardShowcaseController> {

    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<DemographicsHelper> demographicsHelperProvider;

    private final Provider<DashboardShowcasePrefs> prefsProvider;

    private final Provider<FlagChecker> devUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    public DashboardShowcaseControllerFactory(Provider<AppCompatActivity> activityProvider, Provider<DemographicsHelper> demographicsHelperProvider, Provider<DashboardShowcasePrefs> prefsProvider, Provider<FlagChecker> devUtilProvider, Provider<Navigator> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.demographicsHelperProvider = demographicsHelperProvider;
        this.prefsProvider = prefsProvider;
        this.devUtilProvider = devUtilProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static DashboardShowcaseControllerFactory create(Provider<AppCompatActivity> activityProvider, Provider<DemographicsHelper> demographicsHelperProvider, Provider<DashboardShowcasePrefs> prefsProvider, Provider<FlagChecker> devUtilProvider, Provider<Navigator> navigatorProvider) {
        return new DashboardShowcaseControllerFactory(activityProvider, demographicsHelperProvider, prefsProvider, devUtilProvider, navigatorProvider);
    }

    /**
     * Builds directly from the given values without any provider. Every call returns a separate
     * controller.
     */
    public static DashboardShowcaseController newInstance(AppCompatActivity activity, DemographicsHelper demographicsHelper, DashboardShowcasePrefs prefs, FlagChecker devUtil, Navigator navigator) {
        return new DashboardShowcaseController( activity,  demographicsHelper,  prefs,  devUtil,  navigator);
    }

    @Override
    public DashboardShowcaseController get() {
        // Each call reads all five providers once, so a scoped provider supplies the same instance
        // each time while an unscoped one supplies a fresh one.
        return newInstance(activityProvider.get(), demographicsHelperProvider.get(), prefsProvider.get(), devUtilProvider.get(), navigatorProvider.get());
    }
}
