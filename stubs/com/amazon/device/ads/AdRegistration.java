// Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which can't run here (bids
// come from Amazon's servers): the app key and the SDK flags.
package com.amazon.device.ads;

import android.content.Context;

/**
 * Keeps the app key and the test, logging and geolocation flags in static fields only; each
 * getInstance call with a non-empty key replaces the earlier instance, and a null or empty key
 * throws.
 */
public final class AdRegistration {
    private static AdRegistration instance;
    private static boolean testMode;
    private static boolean loggingEnabled;
    private static boolean geoLocationEnabled;

    private final String appKey;
    private final Context context;

    private AdRegistration(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("Invalid app key");
        }
        instance = new AdRegistration(appKey, context.getApplicationContext());
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized String getAppKey() {
        return instance == null ? null : instance.appKey;
    }

    public static synchronized void enableTesting(boolean enabled) {
        testMode = enabled;
    }

    public static synchronized boolean isTestMode() {
        return testMode;
    }

    public static synchronized void enableLogging(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static synchronized void useGeoLocation(boolean enabled) {
        geoLocationEnabled = enabled;
    }

    public static synchronized boolean isLocationEnabled() {
        return geoLocationEnabled;
    }
}
