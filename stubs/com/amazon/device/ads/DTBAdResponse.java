// Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which can't run here (bids
// come from Amazon's servers): a bid for a slot.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final Map<String, List<String>> customTargeting;

    DTBAdResponse(Map<String, List<String>> customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return Collections.unmodifiableMap(customTargeting);
    }
}
