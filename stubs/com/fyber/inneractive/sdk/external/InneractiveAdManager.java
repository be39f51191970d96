// Stand-in for the Fyber (DT Exchange) mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static Boolean gdprConsent;

    private InneractiveAdManager() {
    }

    public static synchronized void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static synchronized Boolean getGdprConsent() {
        return gdprConsent;
    }
}
