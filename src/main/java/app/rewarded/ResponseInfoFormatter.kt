/*
 * Default ResponseInfoSource: returns the loaded ad's response info as a string.
 */
package app.rewarded

import com.google.android.gms.ads.rewarded.RewardedAd

class ResponseInfoFormatter : ResponseInfoSource {
    override fun format(rewardedAd: RewardedAd): String = rewardedAd.responseInfo.toString()
}
