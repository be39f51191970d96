// Stand-in for the Playwire ad SDK's rewarded ad (the decompiled SDK copy under
// src/main/java/app/ads* stays out of the build): it loads and shows a rewarded ad through the
// Google Mobile Ads stand-in and reports load, reward and dismissal to the listener.
package app.rewarded

import android.app.Activity
import app.ads2.FullScreenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdManager(
    private val activity: Activity,
    private val adUnitName: String,
    listener: FullScreenAd.Listener?,
) : FullScreenAd(listener) {
    private var rewardedAd: RewardedAd? = null

    fun loadWithDefaults() {
        RewardedAd.load(activity, adUnitName, AdManagerAdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isLoaded = true
                listener?.onAdLoaded(this@RewardedAdManager)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                listener?.onAdLoadFailed(this@RewardedAdManager)
            }
        })
    }

    fun show() {
        val ad = rewardedAd
        if (ad == null) {
            listener?.onAdShowFailed(this)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                listener?.onAdShown(this@RewardedAdManager)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                listener?.onAdShowFailed(this@RewardedAdManager)
            }

            override fun onAdDismissedFullScreenContent() {
                listener?.onAdDismissed(this@RewardedAdManager)
            }
        }
        ad.show(activity) { item -> listener?.onReward(this@RewardedAdManager, item.type, item.amount) }
        rewardedAd = null
        isLoaded = false
    }
}
