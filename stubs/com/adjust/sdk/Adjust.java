// Stand-in for the Adjust attribution SDK (com.adjust.sdk), which can't run here (it reports to
// Adjust's servers): the static entry points over the default instance.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private static AdjustInstance defaultInstance;

    private Adjust() {
    }

    public static synchronized AdjustInstance getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AdjustInstance();
        }
        return defaultInstance;
    }

    public static void onCreate(AdjustConfig config) {
        getDefaultInstance().onCreate(config);
    }

    public static void onResume() {
        getDefaultInstance().onResume();
    }

    public static void onPause() {
        getDefaultInstance().onPause();
    }

    public static void trackEvent(AdjustEvent event) {
        getDefaultInstance().trackEvent(event);
    }

    public static void setPushToken(String token, Context context) {
        getDefaultInstance().setPushToken(token, context);
    }

    public static boolean isEnabled() {
        return getDefaultInstance().isEnabled();
    }
}
