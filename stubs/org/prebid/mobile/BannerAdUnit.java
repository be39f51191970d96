// Stand-in for Prebid Mobile (org.prebid.mobile), which can't run here (bids come from a Prebid
// server): a banner slot with its sizes.
package org.prebid.mobile;

import java.util.ArrayList;
import java.util.List;

public class BannerAdUnit extends AdUnit {
    private final List<int[]> sizes = new ArrayList<>();

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        sizes.add(new int[]{width, height});
    }

    public void addAdditionalSize(int width, int height) {
        sizes.add(new int[]{width, height});
    }

    public List<int[]> getSizes() {
        return sizes;
    }
}
