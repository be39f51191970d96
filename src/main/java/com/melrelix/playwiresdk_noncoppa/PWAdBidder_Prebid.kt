/*
 * Runs Prebid Server header bidding for one ad unit and turns the outcome into an Ad Manager
 * request builder stored on the shared bidder config. register sets the Prebid application
 * context, and reset applies host, account id, debug flag, stored auction response, bundle name,
 * COPPA and Open Measurement settings, then posts a banner or interstitial request to the main
 * looper. The fetchDemand callbacks go to the file-level handlers, which store a BuilderHolder and
 * call onSuccess, or call onFailure, and publish the result with a timestamp and duration.
 */
package com.melrelix.playwiresdk_noncoppa

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import app.remoteconfig.AdMode
import app.ads.AdsManager
import app.ads.BidderSource
import app.ads.PWChannelRegistry
import ads.bidding.Bidder
import ads.bidding.BuilderHolder
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.Host
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.ResultCode
import org.prebid.mobile.TargetingParams

class PWAdBidder_Prebid : Bidder() {

    companion object {
        /**
         * Any mode other than Banner or Interstitial is reported as a failure straight away.
         */
        private fun requestAdForFormat(bidder: PWAdBidder_Prebid) {
            if (bidder.config.adUnit.adMode == AdMode.Banner) {
                bidder.requestBannerBids()
            } else if (bidder.config.adUnit.adMode == AdMode.Interstitial) {
                bidder.requestInterstitialBids()
            } else {
                bidder.config.onFailure()
            }
        }

        fun register(context: Context) {
            AdsManager.registerBidder(PWAdBidder_Prebid::class, BidderSource.Prebid)
            PrebidMobile.setApplicationContext(context.applicationContext)
        }
    }


    override fun reset() {
        // Host and account id must both be present, or nothing is configured or requested and the
        // config hears neither success nor failure.
        config.adServerConfig?.host.let { host ->
            config.adServerConfig?.accountId.let { accountId ->
                if (host != null && accountId != null) {
                    Host.CUSTOM.setHostUrl(host)
                    PrebidMobile.setPrebidServerHost(Host.CUSTOM)
                    PrebidMobile.setPrebidServerAccountId(accountId)
                    PrebidMobile.setPbsDebug(config.adServerConfig?.testMode ?: false)
                    config.adServerConfig?.let {
                        // A profileId, when present, is set as the stored auction response id.
                        it.profileId?.let { profileId ->
                            PrebidMobile.setStoredAuctionResponse(
                                profileId
                            )
                        }
                    }

                    AdsManager.config?.app?.bundleId?.let {
                        TargetingParams.setBundleName(it)
                    }

                    // COPPA is only ever switched on here, and a false or missing flag makes no
                    // TargetingParams call.
                    if (AdsManager.config?.app?.isChildDirected == true) {
                        TargetingParams.setSubjectToCOPPA(true)
                    }

                    // Open Measurement partner name and version
                    AdsManager.config?.om?.let {
                        TargetingParams.setOmidPartnerName(it.partnerName)
                        TargetingParams.setOmidPartnerVersion(it.partnerVersion)
                    }

                    // Request the bids from the main thread
                    Handler(Looper.getMainLooper()).post {
                        requestAdForFormat(this)
                    }
                }
            }
        }
    }

    fun requestBannerBids() {
        val sizes = config.adUnitConfig.sizes
        // A null size list fails at once, and a non-null list must hold at least one size because
        // the first entry is read unconditionally.
        if (sizes != null) {
            // The ad unit is created with the first size
            val bannerAdUnit =
                BannerAdUnit(config.adUnitConfig.slotId, sizes[0].width, sizes[0].height)

            // Add the remaining sizes
            for ((index, size) in sizes.withIndex()) {
                if (index != 0) {
                    bannerAdUnit.addAdditionalSize(size.width, size.height)
                }
            }

            // Filled with the targeting keywords of the bid response
            val targetingInfo: MutableMap<String, String> = HashMap()

            val startTime = PWChannelRegistry.now()
            // Send Ad Request to Prebid Server and wait for the response
            bannerAdUnit.fetchDemand(
                targetingInfo
            ) { resultCode: ResultCode ->
                handleBannerResult(
                    startTime,
                    targetingInfo,
                    this,
                    resultCode
                )
            }
        } else {
            config.onFailure()
        }
    }

    fun requestInterstitialBids() {
        // This builder is handed to fetchDemand and, on success, stored as it is, so no targeting
        // map is copied for interstitials.
        val adRequestBuilder = AdManagerAdRequest.Builder()

        // Create the interstitial ad unit and define its id
        val interstitialAdUnit = InterstitialAdUnit(config.adUnitConfig.slotId)

        // Send Ad Request to Prebid Server and wait for the response
        val startTime = PWChannelRegistry.now()
        interstitialAdUnit.fetchDemand(adRequestBuilder) { resultCode: ResultCode ->
            handleInterstitialResult(
                startTime,
                this,
                adRequestBuilder,
                resultCode
            )
        }
    }

}


/**
 * On SUCCESS every targeting key is copied onto a new builder, which is stored and published with
 * close set to false before onSuccess, and any other result code is published by name with close
 * set to true before onFailure.
 */
private fun handleBannerResult(
    startTime: Long,
    targetingInfo: MutableMap<String, String>,
    bidder: PWAdBidder_Prebid,
    resultCode: ResultCode
) {
    val timestamp = PWChannelRegistry.now()
    val duration = timestamp - startTime
    if (resultCode == ResultCode.SUCCESS) {
        val builder = AdManagerAdRequest.Builder()
        for (targetingKey in targetingInfo.keys) {
            val value = targetingInfo[targetingKey]
            builder.addCustomTargeting(targetingKey, value)

            if (targetingKey == "hb_pb") {
                // A non-numeric price adds no hb_val, while hb_pb "42.50" gives hb_val "30.00" and
                // "12.3" gives "12.30".
                value?.toDoubleOrNull()?.let {
                    // The price value is capped at 30
                    val displayValue = if (it > 30.00) 30.00 else it
                    builder.addCustomTargeting("hb_val", "%.2f".format(displayValue))
                }
            }
        }
        bidder.config.builder = BuilderHolder(
            builder
        )
        PWChannelRegistry.publish(
            "prebidRequestSuccess",
            close = false,
            params = bidder.params,
            mapOf(
                "response" to (bidder.config.builder ?: HashMap<String, Any>()),
                "timestamp" to timestamp,
                "duration" to duration
            )
        )
        bidder.config.onSuccess()
    } else {
        PWChannelRegistry.publish(
            "prebidRequestFail",
            close = true,
            params = bidder.params,
            mapOf(
                "error" to resultCode.name,
                "timestamp" to timestamp,
                "duration" to duration
            )
        )
        bidder.config.onFailure()
    }
}

/**
 * Follows the same flow as the banner handler, except that the builder passed to fetchDemand is
 * stored directly and no hb_val is added.
 */
private fun handleInterstitialResult(
    startTime: Long,
    bidder: PWAdBidder_Prebid,
    adRequestBuilder: AdManagerAdRequest.Builder,
    resultCode: ResultCode
) {
    val timestamp = PWChannelRegistry.now()
    val duration = timestamp - startTime
    if (resultCode == ResultCode.SUCCESS) {
        bidder.config.builder = BuilderHolder(
            adRequestBuilder
        )

        PWChannelRegistry.publish(
            "prebidRequestSuccess",
            close = false,
            params = bidder.params,
            mapOf(
                "response" to (bidder.config.builder ?: HashMap<String, Any>()),
                "timestamp" to timestamp,
                "duration" to duration
            )
        )
        bidder.config.onSuccess()
    } else {
        PWChannelRegistry.publish(
            "prebidRequestFail",
            close = true,
            params = bidder.params,
            mapOf(
                "error" to resultCode.name,
                "timestamp" to timestamp,
                "duration" to duration
            )
        )

        bidder.config.onFailure()
    }
}
