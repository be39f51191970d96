// Stand-in for the Pangle mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    private static int gdprConsent = -1;

    private PAGConfig() {
    }

    /** 1: consent given, 0: refused, -1: unknown. */
    public static synchronized void setGDPRConsent(int consent) {
        gdprConsent = consent;
    }

    public static synchronized int getGDPRConsent() {
        return gdprConsent;
    }
}
