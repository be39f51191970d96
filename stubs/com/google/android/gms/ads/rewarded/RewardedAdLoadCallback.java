// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here
// (ads come from Google's ad servers): the outcome of loading a rewarded ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
