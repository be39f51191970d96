// Stand-in for the Chartboost mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public final class Chartboost {
    private static final Map<String, DataUseConsent> consents = new HashMap<>();

    private Chartboost() {
    }

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        synchronized (consents) {
            consents.put(consent.getPrivacyStandard(), consent);
        }
    }

    public static DataUseConsent getDataUseConsent(Context context, String privacyStandard) {
        synchronized (consents) {
            return consents.get(privacyStandard);
        }
    }
}
