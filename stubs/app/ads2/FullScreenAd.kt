// Stand-in for the Playwire ad SDK's full-screen ad (the decompiled SDK copy under
// src/main/java/app/ads* stays out of the build): it keeps the load state and the listener.
package app.ads2

open class FullScreenAd(val listener: Listener?) {
    var isLoaded: Boolean = false
        protected set

    interface Listener {
        fun onAdLoaded(ad: FullScreenAd)
        fun onAdLoadFailed(ad: FullScreenAd)
        fun onAdShown(ad: FullScreenAd) {}
        fun onAdShowFailed(ad: FullScreenAd)
        fun onAdImpression2(ad: FullScreenAd) {}
        fun onAdDismissed(ad: FullScreenAd) {}
        fun onReward(ad: FullScreenAd, type: String, amount: Int)
    }
}
