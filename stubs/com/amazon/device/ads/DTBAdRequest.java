// Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which can't run here (bids
// come from Amazon's servers): a bid request. With no Amazon server to ask, every request ends in NO_FILL (or REQUEST_ERROR
// without registration or sizes), on the main thread.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(DTBAdCallback callback) {
        final AdError error;
        if (!AdRegistration.isInitialized()) {
            error = new AdError(AdError.ErrorCode.REQUEST_ERROR, "AdRegistration is not initialized");
        } else if (sizes.isEmpty()) {
            error = new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad sizes given");
        } else {
            error = new AdError(AdError.ErrorCode.NO_FILL, "No bid for " + sizes.get(0).getSlotUUID());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error));
    }
}
