/*
 * Loads and shows one rewarded ad at a time on top of FullScreenAd. performLoad asks the loader
 * for an ad. The inner callback then stores the ad, attaches the base class's full-screen callback
 * and reports the formatted response info, or passes the load error on. show runs only while an ad
 * is held, and when the user earns the reward it tracks the reward and notifies the listener.
 * onAdShown clears the ad, so show does nothing until another load succeeds.
 */
package app.rewarded

import android.app.Activity
import app.remoteconfig.AdMode
import app.ads.AdsManager
import app.ads.MediatorsProvider
import ads.bidding.BiddingConfigSource
import app.ads2.FullScreenAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdManager(
    private val activity: Activity,
    adUnitName: String,
    listener: FullScreenAd.Listener? = null,
    private val loader: RewardedAdLoader,
    configProvider: BiddingConfigSource,
    mediatorsProvider: MediatorsProvider,
    private val responseProvider: ResponseInfoSource = ResponseInfoFormatter(),
) : FullScreenAd(adUnitName, listener, AdMode.Rewarded, configProvider, mediatorsProvider) {
    /**
     * Null before a load succeeds and again after onAdShown.
     */
    var rewardedAd: RewardedAd? = null

    /**
     * Uses the default loader, the AdsManager providers and the default response formatter.
     */
    constructor(
        activity: Activity,
        adUnitName: String,
        listener: FullScreenAd.Listener?,
    ) : this(
        activity,
        adUnitName,
        listener,
        DefaultRewardedAdLoader(),
        AdsManager.serverLookup,
        AdsManager.requestCustomizer,
    )

    override fun performLoad(
        adUnitId: String,
        request: AdManagerAdRequest,
        onAdLoaded: (String) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit,
    ) {
        loader.load(activity, adUnitId, request, RewardedLoadCallback(onAdLoaded, onAdFailedToLoad))
    }

    fun show() =
        showIfAvailable({ rewardedAd != null }) {
            rewardedAd?.show(activity) { rewardItem ->
                // Called when the user earns the reward
                trackReward(rewardItem.type, rewardItem.amount)

                listener?.onReward(this@RewardedAdManager, rewardItem.type, rewardItem.amount)
            }
        }

    override fun onAdShown() {
        rewardedAd = null
    }

    private inner class RewardedLoadCallback(
        private val onAdLoaded: (String) -> Unit,
        private val onAdFailedToLoad: (LoadAdError) -> Unit,
    ) : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            rewardedAd = ad
            // Attached as soon as the ad arrives, before success is reported, so full-screen
            // events reach the base class.
            rewardedAd?.fullScreenContentCallback = createFullScreenCallback()
            onAdLoaded.invoke(responseProvider.format(ad))
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            onAdFailedToLoad.invoke(error)
        }
    }
}
