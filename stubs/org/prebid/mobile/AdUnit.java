// Stand-in for Prebid Mobile (org.prebid.mobile), which can't run here (bids come from a Prebid
// server): an ad slot to request demand for. With no Prebid server to ask, a valid request ends in
// NO_BIDS (an invalid one in its error code) on the main thread, and adds no keywords.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

public abstract class AdUnit {
    protected final String configId;

    protected AdUnit(String configId) {
        this.configId = configId;
    }

    public String getConfigId() {
        return configId;
    }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        final ResultCode code;
        if (PrebidMobile.getPrebidServerAccountId() == null || PrebidMobile.getPrebidServerAccountId().isEmpty()) {
            code = ResultCode.INVALID_ACCOUNT_ID;
        } else if (configId == null || configId.isEmpty()) {
            code = ResultCode.INVALID_CONFIG_ID;
        } else if (PrebidMobile.getPrebidServerHost().getHostUrl() == null
                || PrebidMobile.getPrebidServerHost().getHostUrl().isEmpty()) {
            code = ResultCode.INVALID_HOST_URL;
        } else if (adObject == null) {
            code = ResultCode.INVALID_AD_OBJECT;
        } else {
            code = ResultCode.NO_BIDS;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(code));
    }
}
