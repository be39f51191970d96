/*
 * Dagger factory that builds a ShowcaseFlowMigrator from providers for the app, camera and
 * dashboard prefs. create stores the providers, get reads each of them once per call, and
 * newInstance builds from plain values.
 */
package app.showcase;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowcaseFlowMigratorFactory implements Factory<ShowcaseFlowMigrator> {
    private final Provider<AppPrefs> appPrefsProvider;
    private final Provider<CameraShowcasePrefs> cameraShowcasePrefsProvider;
    private final Provider<DashboardShowcasePrefs> dashboardShowcasePrefsProvider;

    public ShowcaseFlowMigratorFactory(Provider<AppPrefs> appPrefsProvider, Provider<CameraShowcasePrefs> cameraShowcasePrefsProvider, Provider<DashboardShowcasePrefs> dashboardShowcasePrefsProvider) {
        this.appPrefsProvider = appPrefsProvider;
        this.cameraShowcasePrefsProvider = cameraShowcasePrefsProvider;
        this.dashboardShowcasePrefsProvider = dashboardShowcasePrefsProvider;
    }

    public static ShowcaseFlowMigratorFactory create(Provider<AppPrefs> appPrefsProvider, Provider<CameraShowcasePrefs> cameraShowcasePrefsProvider, Provider<DashboardShowcasePrefs> dashboardShowcasePrefsProvider) {
        return new ShowcaseFlowMigratorFactory(appPrefsProvider, cameraShowcasePrefsProvider, dashboardShowcasePrefsProvider);
    }

    /**
     * Nothing is cached, so each call constructs a new migrator. Whether the migration repeats is
     * decided by the AppPrefs flag, not by this factory.
     */
    public static ShowcaseFlowMigrator newInstance(AppPrefs appPrefs, CameraShowcasePrefs cameraShowcasePrefs, DashboardShowcasePrefs dashboardShowcasePrefs) {
        return new ShowcaseFlowMigrator( appPrefs,  cameraShowcasePrefs,  dashboardShowcasePrefs);
    }

    @Override
    public ShowcaseFlowMigrator get() {
        // Each get returns a new migrator built from the providers' current values.
        return newInstance(appPrefsProvider.get(), cameraShowcasePrefsProvider.get(), dashboardShowcasePrefsProvider.get() );
    }
}
