// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here
// (ads come from Google's ad servers): the outcome of loading an ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
