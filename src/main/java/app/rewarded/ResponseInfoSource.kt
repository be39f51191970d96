/*
 * Turns a loaded rewarded ad into the string passed on after a successful load.
 */
package app.rewarded

import com.google.android.gms.ads.rewarded.RewardedAd

interface ResponseInfoSource {
    fun format(rewardedAd: RewardedAd): String
}
