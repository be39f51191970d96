// Stand-in for the AdMob mediation adapter of Google Mobile Ads, which can't run here: the class
// whose name keys the AdMob network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
