// Stand-in for the Vungle adapter of Google Mobile Ads mediation, which can't run here: passes the
// consent on to the Vungle stand-in.
package com.vungle.mediation;

import com.vungle.warren.Vungle;

public final class VungleConsent {
    private VungleConsent() {
    }

    public static void updateConsentStatus(Vungle.Consent consentStatus, String consentMessageVersion) {
        Vungle.updateConsentStatus(consentStatus, consentMessageVersion);
    }

    public static Vungle.Consent getCurrentVungleConsent() {
        return Vungle.getConsentStatus();
    }
}
