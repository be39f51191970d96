// Stand-in for the AppLovin mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static synchronized void setHasUserConsent(boolean hasUserConsent, Context context) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }

    public static synchronized boolean hasUserConsent(Context context) {
        return hasUserConsent != null && hasUserConsent;
    }

    public static synchronized boolean isUserConsentSet(Context context) {
        return hasUserConsent != null;
    }
}
