package com.melrelix.playwiresdk_noncoppa

import android.content.Context
import app.ads.AdMode
import app.ads.AdsManager
import app.ads.BidderSource
import app.ads.PWChannelRegistry
import ads.bidding.Bidder
import ads.bidding.BuilderHolder
import p5.b_2
import p5.c_2
import p5.f_2
import p5.j_2
import p5.k_2
import p5.l_2
import p5.m_2

/**
 * Requests Amazon bids for one ad unit. On success it stores the result as config.builder and then
 * calls config.onSuccess.
 */
class PWAdBidder_Amazon : Bidder() {

    companion object {
        fun register(context: Context) {
            AdsManager.registerBidder(PWAdBidder_Amazon::class, BidderSource.Amazon)
            // Only the application context is kept. reset does nothing until this has run.
            PWAdBidder_Amazon.context =
                context.applicationContext
        }

        internal var context: Context? = null
    }

    override fun reset() {
        val context = PWAdBidder_Amazon.context ?: return
        // Without an account id no bid is requested, and neither onSuccess nor onFailure is
        // called.
        config.adServerConfig?.accountId.let {
            if (it != null) {
                // The account id and flags are applied again before each request. A missing
                // testMode or debugMode defaults to false.
                c_2.i(it, context.applicationContext)
                c_2.s(config.adServerConfig?.testMode ?: false)
                c_2.b(config.adServerConfig.debugMode ?: false)
                c_2.a(config.adServerConfig.debugMode ?: false)
                // Only banner and interstitial modes send a request. Any other mode ends here
                // without a callback.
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
        val dtbAdLoader = j_2()

        // Create slot with standard banner sizes you want to request bids for
        val dtbAdSizes = config.adUnitConfig.sizes?.map {
            l_2(it.width, it.height, config.adUnitConfig.slotId)
        }?.toTypedArray()
        dtbAdSizes?.let { dtbAdLoader.u(*it) }

        // Used to report the request duration in the success or failure event.
        val startTime = PWChannelRegistry.now()
        dtbAdLoader.p(BannerBidCallback(startTime, this))
    }

    /**
     * Use the Amazon Bidding SDK to request a bid on this ad unit
     */
    fun requestInterstitialBids() {
        val dtbAdLoader = j_2()

        // Create an interstitial slot for this ad unit
        val dtbAdSizes = l_2.a_2(config.adUnitConfig.slotId)
        dtbAdLoader.u(dtbAdSizes)

        val startTime = PWChannelRegistry.now()
        dtbAdLoader.p(InterstitialBidCallback(startTime, this))
    }

    // Called once the banner bid request succeeds or fails.
    // On success the bid is stored as the ad request builder of this bidder.
    class BannerBidCallback(private val startTime: Long, private val bidder: PWAdBidder_Amazon) :
        f_2 {
        /**
         * A response that cannot be turned into a builder counts as a failure and publishes no
         * event.
         */
        override fun onSuccess(dtbAdResponse: k_2) {
            // Convert the bid response to an ad request builder
            m_2.a.a(dtbAdResponse)?.let {
                // Stored before onSuccess, so the builder is already set when that callback runs.
                bidder.config.builder =
                    BuilderHolder(it)
                bidder.config.onSuccess()

                val timestamp = PWChannelRegistry.now()
                // A start of 1000 and a timestamp of 1350 give a duration of 350.
                val duration = timestamp - startTime
                // Banner success is published with close set to false. The other Amazon events
                // here use true.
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
         * The failure event is published before onFailure is called.
         */
        override fun onFailure(adError: b_2) {
            val timestamp = PWChannelRegistry.now()
            val duration = timestamp - startTime
            PWChannelRegistry.publish(
                "amazonRequestFail",
                close = true,
                params = bidder.params,
                mapOf(
                    "error" to adError.b(),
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
    ) : f_2 {
        override fun onSuccess(adResponse: k_2) {
            // Unlike the banner callback, the success event here is published before the builder
            // is stored, and with close set to true.
            val builder = m_2.a.a(adResponse)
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

        override fun onFailure(adError: b_2) {
            val timestamp = PWChannelRegistry.now()
            val duration = timestamp - startTime
            PWChannelRegistry.publish(
                "amazonRequestFail",
                close = true,
                params = bidder.params,
                mapOf(
                    "error" to adError.b(),
                    "timestamp" to timestamp,
                    "duration" to duration
                )
            )
            bidder.config.onFailure()
        }
    }
}
