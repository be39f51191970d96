// Stand-in for Prebid Mobile (org.prebid.mobile), which can't run here (bids come from a Prebid
// server): the Prebid server to ask.
package org.prebid.mobile;

public enum Host {
    APPNEXUS("https://prebid.adnxs.com/pbs/v1/openrtb2/auction"),
    RUBICON("https://prebid-server.rubiconproject.com/openrtb2/auction"),
    CUSTOM("");

    private String url;

    Host(String url) {
        this.url = url;
    }

    public String getHostUrl() {
        return url;
    }

    public void setHostUrl(String url) {
        this.url = url;
    }
}
