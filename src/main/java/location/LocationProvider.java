package location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import android.preference.PreferenceManager;

import com.fendanix.android.R;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import de.devland.esperandro.Esperandro;

/**
 * Process-wide session state, set up by App before anything else: whether a user is logged in
 * (UserPrefs holds a security token), the last location the device reported while the session
 * runs, the unread badge count, and the user's settings from the default preferences.
 */
public final class LocationProvider {
    private static Context appContext;
    private static volatile boolean started;
    private static volatile Location lastLocation;
    private static volatile int badgeCount;

    private LocationProvider() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** True while a user is logged in. */
    public static boolean isLoggedIn() {
        return appContext != null && Esperandro.getPreferences(UserPrefs.class, appContext).security() != null;
    }

    public static boolean isAvailable() {
        return isLoggedIn();
    }

    public static boolean isLocationAvailable() {
        return isLoggedIn();
    }

    public static boolean isLocationEnabled() {
        return isLoggedIn();
    }

    /** Starts keeping the locations the device reports, once a user has logged in. */
    public static void start() {
        started = true;
    }

    /** Forgets the session's location and badge count, on logout. */
    public static void clear() {
        started = false;
        lastLocation = null;
        badgeCount = 0;
    }

    public static void setLocation(Location location) {
        if (started) {
            lastLocation = location;
        }
    }

    public static Location lastLocation() {
        return lastLocation;
    }

    public static Location getLocation() {
        return lastLocation;
    }

    public static void setBadgeCount(int count) {
        badgeCount = count;
    }

    public static int getBadgeCount() {
        return badgeCount;
    }

    private static SharedPreferences settings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The notifications setting; on unless the user turned it off. */
    public static boolean isLocationEnabled(Context context) {
        return settings(context).getBoolean(context.getString(R.string.prefs_notifications_key), true);
    }

    /** The camera driver setting (a list value): whether the newer camera driver is chosen. */
    public static boolean isEnabled(Context context) {
        return context.getString(R.string.prefs_camera_driver_camera2).equals(
                settings(context).getString(context.getString(R.string.prefs_camera_driver_key), null));
    }

    /** The receipt upload quality setting; null while unset. */
    public static String getReceiptUploadQuality(Context context) {
        return settings(context).getString(context.getString(R.string.prefs_receipt_upload_quality_key), null);
    }
}
