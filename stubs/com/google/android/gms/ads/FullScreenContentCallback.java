// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here
// (ads come from Google's ad servers): told what a full-screen ad does while shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
