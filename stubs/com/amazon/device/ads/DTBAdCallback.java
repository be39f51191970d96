// Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which can't run here (bids
// come from Amazon's servers): the outcome of a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
