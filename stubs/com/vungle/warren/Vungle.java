// Stand-in for the Vungle mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.vungle.warren;

public final class Vungle {
    private static Consent consentStatus;
    private static String consentMessageVersion;

    private Vungle() {
    }

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    public static synchronized void updateConsentStatus(Consent status, String messageVersion) {
        consentStatus = status;
        consentMessageVersion = messageVersion;
    }

    public static synchronized Consent getConsentStatus() {
        return consentStatus;
    }

    public static synchronized String getConsentMessageVersion() {
        return consentMessageVersion;
    }
}
