/*
 * One-time migration that copies the dashboard showcase show flag into the camera showcase prefs,
 * guarded by a migrated flag in AppPrefs.
 */
package app.showcase;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;

public final class ShowcaseFlowMigrator {

    private final AppPrefs appPrefs;
    private final CameraShowcasePrefs cameraShowcasePrefs;
    private final DashboardShowcasePrefs dashboardShowcasePrefs;

    public ShowcaseFlowMigrator(
            AppPrefs appPrefs,
            CameraShowcasePrefs cameraShowcasePrefs,
            DashboardShowcasePrefs dashboardShowcasePrefs
    ) {
        this.appPrefs = appPrefs;
        this.cameraShowcasePrefs = cameraShowcasePrefs;
        this.dashboardShowcasePrefs = dashboardShowcasePrefs;
    }

    /**
     * The migrated flag is written before the copy, so later calls never overwrite the camera
     * prefs. Example: dashboard show false on the first run sets camera show false; a second run
     * leaves it untouched.
     */
    public final void migrate() {
        if (!appPrefs.isShowcaseFlowMigrated()) {
            appPrefs.isShowcaseFlowMigrated(true);

            cameraShowcasePrefs.show(dashboardShowcasePrefs.show());
        }
    }
}
