// Stand-in for Prebid Mobile (org.prebid.mobile), which can't run here (bids come from a Prebid
// server): the global settings.
package org.prebid.mobile;

import android.content.Context;

/**
 * Holds the global Prebid settings in static fields that the ad units read when they request
 * demand, with every accessor synchronized on the class.
 */
public final class PrebidMobile {
    private static Context applicationContext;
    private static Host host = Host.CUSTOM;
    private static String accountId = "";
    private static boolean pbsDebug;
    private static String storedAuctionResponse = "";

    private PrebidMobile() {
    }

    public static synchronized void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setPrebidServerHost(Host host) {
        PrebidMobile.host = host;
    }

    public static synchronized Host getPrebidServerHost() {
        return host;
    }

    public static synchronized void setPrebidServerAccountId(String accountId) {
        PrebidMobile.accountId = accountId;
    }

    public static synchronized String getPrebidServerAccountId() {
        return accountId;
    }

    public static synchronized void setPbsDebug(boolean debug) {
        pbsDebug = debug;
    }

    public static synchronized boolean getPbsDebug() {
        return pbsDebug;
    }

    public static synchronized void setStoredAuctionResponse(String response) {
        storedAuctionResponse = response;
    }

    public static synchronized String getStoredAuctionResponse() {
        return storedAuctionResponse;
    }
}
