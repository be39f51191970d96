// Stand-in for the AdColony mediation SDK, which can't run here (its ads come from the network's servers): only the consent
// setting the app passes on, kept in memory.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    private final Map<String, Boolean> frameworkRequired = new HashMap<>();
    private final Map<String, String> consentStrings = new HashMap<>();

    public synchronized AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        frameworkRequired.put(framework, required);
        return this;
    }

    public synchronized AdColonyAppOptions setPrivacyConsentString(String framework, String consentString) {
        consentStrings.put(framework, consentString);
        return this;
    }

    public synchronized boolean getPrivacyFrameworkRequired(String framework) {
        return Boolean.TRUE.equals(frameworkRequired.get(framework));
    }

    public synchronized String getPrivacyConsentString(String framework) {
        return consentStrings.get(framework);
    }
}
