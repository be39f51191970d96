/*
 * Requests header bids from the Amazon ad SDK for one ad unit and hands the result to the shared
 * bidder config as an Ad Manager request builder. register keeps the application context, and
 * reset uses it with the server config's account id to set up AdRegistration, then starts a banner
 * or interstitial request by ad mode. Each request passes its start time to a callback object,
 * which stores a BuilderHolder and calls config.onSuccess on a usable response, or else calls
 * config.onFailure, publishing events with a timestamp and duration on PWChannelRegistry.
 */
package com.melrelix.playwiresdk_noncoppa

import android.content.Context
import app.remoteconfig.AdMode
import app.ads.AdsManager
import app.ads.BidderSource
import app.ads.PWChannelRegistry
import ads.bidding.Bidder
import ads.bidding.BuilderHolder
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil

class PWAdBidder_Amazon : Bidder() {

    companion object {
        fun register(context: Context) {
            AdsManager.registerBidder(PWAdBidder_Amazon::class, BidderSource.Amazon)
            PWAdBidder_Amazon.context =
                context.applicationContext
        }

        /**
         * Holds the application context, which stays null until register runs, and reset returns
         * at once while it is null.
         */
        internal var context: Context? = null
    }

    override fun reset() {
        val context = PWAdBidder_Amazon.context ?: return
        // Without an account id reset stops here, and the config gets neither onSuccess nor
        // onFailure for this cycle.
        config.adServerConfig?.accountId.let {
            if (it != null) {
                AdRegistration.getInstance(it, context.applicationContext)
                // Testing follows testMode, while logging and geolocation both follow debugMode,
                // and each defaults to false when the value is missing.
                AdRegistration.enableTesting(config.adServerConfig?.testMode ?: false)
                AdRegistration.enableLogging(config.adServerConfig.debugMode ?: false)
                AdRegistration.useGeoLocation(config.adServerConfig.debugMode ?: false)
                // Only Banner and Interstitial start a request, and any other mode leaves the
                // config without a success or failure call.
                when (config.adUnit.adMode) {
                    AdMode.Banner -> {
                        requestBannerBids()
                    }
                    AdMode.Interstitial -> {
                        requestInterstitialBids()
                    }
                    else -> {
                        // Not implemented
                    }
                }
            }
        }
    }

    /**
     * Use the Amazon Bidding SDK to request a bid on this ad unit
     */
    fun requestBannerBids() {
        val dtbAdLoader = DTBAdRequest()

        // Create slot with standard banner sizes you want to request bids for
        val dtbAdSizes = config.adUnitConfig.sizes?.map {
            DTBAdSize(it.width, it.height, config.adUnitConfig.slotId)
        }?.toTypedArray()
        dtbAdSizes?.let { dtbAdLoader.setSizes(*it) }

        val startTime = PWChannelRegistry.now()
        dtbAdLoader.loadAd(BannerBidCallback(startTime, this))
    }

    /**
     * Use the Amazon Bidding SDK to request a bid on this ad unit
     */
    fun requestInterstitialBids() {
        val dtbAdLoader = DTBAdRequest()

        // Create an interstitial slot for this ad unit
        val dtbAdSizes = DTBAdSize.DTBInterstitialAdSize(config.adUnitConfig.slotId)
        dtbAdLoader.setSizes(dtbAdSizes)

        val startTime = PWChannelRegistry.now()
        dtbAdLoader.loadAd(InterstitialBidCallback(startTime, this))
    }

    // Called once the banner bid request succeeds or fails.
    // On success the bid is stored as the ad request builder of this bidder.
    class BannerBidCallback(private val startTime: Long, private val bidder: PWAdBidder_Amazon) :
        DTBAdCallback {
        /**
         * A response that cannot be turned into a builder counts as failure, but unlike onFailure
         * no event is published.
         */
        override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            // Convert the bid response to an ad request builder
            DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse)?.let {
                // The builder is stored and onSuccess called before publishing, with close set to
                // false, whereas the interstitial path publishes first with close set to true.
                bidder.config.builder =
                    BuilderHolder(it)
                bidder.config.onSuccess()

                val timestamp = PWChannelRegistry.now()
                // Duration is the difference of two PWChannelRegistry.now readings, so a start of
                // 1000 and a timestamp of 1250 give 250, in whatever unit now returns.
                val duration = timestamp - startTime
                PWChannelRegistry.publish(
                    "amazonRequestSuccess",
                    close = false,
                    params = bidder.params,
                    mapOf(
                        "response" to dtbAdResponse,
                        "timestamp" to timestamp,
                        "duration" to duration
                    )
                )

            } ?: run {
                bidder.config.onFailure()
            }
        }

        /**
         * Publishes the SDK error message with close set to true, then reports failure to the
         * config.
         */
        override fun onFailure(adError: AdError) {
            val timestamp = PWChannelRegistry.now()
            val duration = timestamp - startTime
            PWChannelRegistry.publish(
                "amazonRequestFail",
                close = true,
                params = bidder.params,
                mapOf(
                    "error" to adError.getMessage(),
                    "timestamp" to timestamp,
                    "duration" to duration
                )
            )
            bidder.config.onFailure()
        }
    }

    // Called when the bid request is successful, or error on the request
    class InterstitialBidCallback(
        private val startTime: Long,
        private val bidder: PWAdBidder_Amazon
    ) : DTBAdCallback {
        /**
         * Publishes the success event before storing the builder and calling onSuccess, and a null
         * builder goes to onFailure without any event.
         */
        override fun onSuccess(adResponse: DTBAdResponse) {
            val builder = DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(adResponse)
            if (builder != null) {
                val timestamp = PWChannelRegistry.now()
                val duration = timestamp - startTime
                PWChannelRegistry.publish(
                    "amazonRequestSuccess",
                    close = true,
                    params = bidder.params,
                    mapOf(
                        "response" to adResponse,
                        "timestamp" to timestamp,
                        "duration" to duration
                    )
                )
                bidder.config.builder =
                    BuilderHolder(
                        builder
                    )
                bidder.config.onSuccess()
            } else {
                bidder.config.onFailure()
            }
        }

        override fun onFailure(adError: AdError) {
            val timestamp = PWChannelRegistry.now()
            val duration = timestamp - startTime
            PWChannelRegistry.publish(
                "amazonRequestFail",
                close = true,
                params = bidder.params,
                mapOf(
                    "error" to adError.getMessage(),
                    "timestamp" to timestamp,
                    "duration" to duration
                )
            )
            bidder.config.onFailure()
        }
    }
}
