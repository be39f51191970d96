package app.showcase;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;

import app.di6.b_2;

import sj.a_2;

/**
 * Every get() reads all three providers again and builds a new migrator. Nothing is cached.
 */
public final class ShowcaseFlowMigratorFactory implements b_2<ShowcaseFlowMigrator> {
    private final a_2<AppPrefs> appPrefsProvider;
    private final a_2<CameraShowcasePrefs> cameraShowcasePrefsProvider;
    private final a_2<DashboardShowcasePrefs> dashboardShowcasePrefsProvider;

    public ShowcaseFlowMigratorFactory(a_2<AppPrefs> appPrefsProvider, a_2<CameraShowcasePrefs> cameraShowcasePrefsProvider, a_2<DashboardShowcasePrefs> dashboardShowcasePrefsProvider) {
        this.appPrefsProvider = appPrefsProvider;
        this.cameraShowcasePrefsProvider = cameraShowcasePrefsProvider;
        this.dashboardShowcasePrefsProvider = dashboardShowcasePrefsProvider;
    }

    /**
     * Static entry point that only wraps the providers. No provider is read here.
     */
    public static ShowcaseFlowMigratorFactory create(a_2<AppPrefs> appPrefsProvider, a_2<CameraShowcasePrefs> cameraShowcasePrefsProvider, a_2<DashboardShowcasePrefs> dashboardShowcasePrefsProvider) {
        return new ShowcaseFlowMigratorFactory(appPrefsProvider, cameraShowcasePrefsProvider, dashboardShowcasePrefsProvider);
    }

    /**
     * Builds a migrator from already resolved prefs, bypassing the providers.
     */
    public static ShowcaseFlowMigrator newInstance(AppPrefs appPrefs, CameraShowcasePrefs cameraShowcasePrefs, DashboardShowcasePrefs dashboardShowcasePrefs) {
        return new ShowcaseFlowMigrator( appPrefs,  cameraShowcasePrefs,  dashboardShowcasePrefs);
    }

    @Override
    public ShowcaseFlowMigrator get() {
        // Providers are read in constructor order: app prefs, camera prefs, dashboard prefs.
        return newInstance(appPrefsProvider.get(), cameraShowcasePrefsProvider.get(), dashboardShowcasePrefsProvider.get() );
    }
}
