// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here
// (ads come from Google's ad servers): an ad request with its custom targeting and network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected final Map<String, String> customTargeting;
    protected final Map<String, Bundle> networkExtras;

    protected AdRequest(Map<String, String> customTargeting, Map<String, Bundle> networkExtras) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
        this.networkExtras = Collections.unmodifiableMap(new HashMap<>(networkExtras));
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass.getName());
    }

    /**
     * This builder keeps only custom targeting and network extras; the real AdRequest.Builder also
     * takes keywords and a content URL, which this stub has no setters for.
     */
    public static class Builder {
        protected final Map<String, String> customTargeting = new LinkedHashMap<>();
        protected final Map<String, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(customTargeting, networkExtras);
        }
    }
}
