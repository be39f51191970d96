package app.refresh;

import android.content.Context;

import app.helpers.DeviceCapabilities;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.ui.verification.VerificationManager;

import java.util.concurrent.TimeUnit;

import location.LocationProvider;

/**
 * Checks the state of the core data refresh.
 */
public final class CoreDataRefreshChecker {

    /**
     * 12 hours is 43,200,000 ms.
     */
    private static final long REFRESH_INTERVAL = TimeUnit.HOURS.toMillis(12);

    private final CoreDataRefreshPrefs coreDataPrefs;

    private final VerificationManager verificationManager;

    public CoreDataRefreshChecker(CoreDataRefreshPrefs coreDataPrefs,
            VerificationManager verificationManager) {
        this.coreDataPrefs = coreDataPrefs;
        this.verificationManager = verificationManager;
    }

    /**
     * Checks the core data refresh conditions.
     */
    public boolean needsRefresh(Context context) {
        // True only when:
        // 1. LocationProvider reports a location and email verification is not enabled.
        // 2. The last refresh was done by this version of the app.
        // 3. No force update dialog is pending.
        // 4. The last refresh is less than 12 hours old or the network is not connected.

        boolean hasLocationOk = LocationProvider.isLocationAvailable()
                && !verificationManager.isEmailVerificationEnabled();
        boolean isNetworkConnected = DeviceCapabilities.isNetworkConnected(context);
        // A refresh recorded under any other version constant fails this check.
        boolean versionOk = coreDataPrefs.latestRefreshVersion() == 2000000219;
        // A latestRefreshTime in the future gives a negative difference, which counts as within
        // the interval.
        boolean timeOk = (System.currentTimeMillis() - coreDataPrefs.latestRefreshTime())
                < REFRESH_INTERVAL;
        // Holds the negated pref: true when no force update dialog is pending.
        boolean forceUpdate = !coreDataPrefs.forceUpdateDialog();

        return hasLocationOk
                && versionOk
                && forceUpdate
                && (timeOk || !isNetworkConnected);
    }

    /**
     * Clears the core data refresh preferences.
     */
    public void clear() {
        coreDataPrefs.clearAll();
    }
}
