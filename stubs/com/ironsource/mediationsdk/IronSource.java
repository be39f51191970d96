// Stand-in for the IronSource mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.ironsource.mediationsdk;

public final class IronSource {
    private static Boolean consent;

    private IronSource() {
    }

    public static synchronized void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static synchronized Boolean getConsent() {
        return consent;
    }
}
