// Stand-in for Prebid Mobile (org.prebid.mobile), which can't run here (bids come from a Prebid
// server): an interstitial slot.
package org.prebid.mobile;

public class InterstitialAdUnit extends AdUnit {
    public InterstitialAdUnit(String configId) {
        super(configId);
    }
}
