/*
 * Converts the ramp config produced by RampConfigParser into a PWConfig. Bidders come from the
 * enabled settings blocks, and each ad unit is mapped with its ad mode, refresh rates, sizes and
 * per-bidder slot configs. App settings are copied into AppConfig. The handler gets null when the
 * parser yields null, or when any ad unit is a null entry or has an unknown unit name.
 */
package app.remoteconfig

import app.remoteconfig.AdMode
import app.ads.AdSize
import app.ads.AdUnit2
import app.ads.AdUnitConfig
import app.ads.AppConfig
import app.ads.BidderConfig
import app.ads.BidderSource
import app.ads.PWConfig
import app.ads.PWConfigFileMetadata
import app.ads.PWOMConfig
import app.ads.RefreshConfig

class RampConfigHandler(
    private val rampConfigParser: RampConfigParser,
    private val metadata: PWConfigFileMetadata
): ConfigDataParser {
    override fun parse(data: String, handler: (PWConfig?) -> Unit) {
        rampConfigParser.parse(data) {
            if (it != null) {
                val bidders = mutableListOf<BidderConfig>()

                // Bidder order follows the code: settings.amazon first, then settings.prebid, each
                // added only when its block is present and enabled.
                val amazon = it.settings.amazon
                if (amazon != null && amazon.enabled) {
                    bidders.add(
                        BidderConfig(
                            "Amazon",
                            BidderSource.Amazon,
                            null,
                            amazon.id,
                            it.settings.geo,
                            true,
                            it.settings.timeout
                        )
                    )
                }

                val prebid = it.settings.prebid
                if (prebid != null && prebid.enabled) {
                    // The auction endpoint depends on metadata.prebidEnvironment, not on anything
                    // in the parsed data.
                    val url = when (metadata.prebidEnvironment) {
                        PWConfigFileMetadata.PrebidEnvironment.Dev -> "https://auction-dev.example/openrtb2/auction"
                        PWConfigFileMetadata.PrebidEnvironment.Production -> "https://auction.example/openrtb2/auction"
                    }
                    bidders.add(
                        BidderConfig(
                            "Prebid",
                            BidderSource.Prebid,
                            url,
                            "examplepublisher",
                            it.settings.geo,
                            null,
                            it.settings.timeout
                        )
                    )
                }

                val adUnits = mutableListOf<AdUnit2>()
                // adUnit!! and valueOf both throw inside the try. So a null entry, or a unit name
                // with no AdMode constant spelled exactly the same, ends the whole parse with
                // handler(null). return@parse then leaves the parser callback, so no PWConfig is
                // sent.
                for (adUnit in it.adUnits) {
                    val unit: AdMode
                    try {
                        unit = AdMode.valueOf(adUnit!!.unit.name)
                    } catch (e: Exception) {
                        handler(null)
                        return@parse
                    }

                    // Auto fills only the first rate, Manual only the second, and Hybrid both; a
                    // Hybrid rate of 30 gives RefreshConfig(30, 30, null).
                    val refresh: RefreshConfig? = when (val default = adUnit.refresh) {
                        null -> null
                        else -> RefreshConfig(
                            if (default.type == RefreshType.Auto || default.type == RefreshType.Hybrid) default.rate else null,
                            if (default.type == RefreshType.Manual || default.type == RefreshType.Hybrid) default.rate else null,
                            null
                        )
                    }
                    // Only two-element pairs survive: [[300, 250], [1], null] gives a single
                    // AdSize(300, 250).
                    val defaultSizes = adUnit.sizes.filterNotNull().filter { size -> size.size == 2 }.map { size -> AdSize(size[0], size[1]) }

                    val configs = mutableListOf<AdUnitConfig>()
                    for (bid in adUnit.bids.filterNotNull()) {
                        // A bid's own sizes replace the defaults only when its list is non-null; a
                        // non-null list with no valid pair yields an empty array.
                        val sizes = (bid.sizes?.filterNotNull()?.filter { size -> size.size == 2 }?.map { size -> AdSize(size[0], size[1]) } ?: defaultSizes).toTypedArray()
                        // Only Bidder.Amazon bids that have a slotId produce a config here;
                        // Bidder.Prebid bids are skipped, since one config per ad unit is added
                        // below.
                        val config = when (bid.bidder) {
                            Bidder.Amazon -> {
                                val slotId = bid.params?.slotId
                                if (slotId != null) AdUnitConfig("Amazon", slotId, sizes) else null
                            }
                            Bidder.Prebid -> null
                        }
                        if (config != null) configs.add(config)
                    }

                    if (prebid != null && prebid.enabled) {
                        // The Prebid slot id is the last path segment of the ad unit code
                        val slotId = try {
                            // A code ending in a slash, such as "/123/top/", yields an empty slot
                            // id.
                            adUnit.code.split("/").last()
                        } catch (e: NoSuchElementException) {
                            null
                        }
                        if (slotId != null) configs.add(AdUnitConfig("Prebid", slotId, defaultSizes.toTypedArray()))
                    }

                    // The unit keeps its default sizes and code alongside the collected bidder
                    // configs; the remaining positions are left null.
                    adUnits.add(AdUnit2(adUnit.alias, configs.toTypedArray(), null, unit, null, refresh, adUnit.code, defaultSizes.toTypedArray(), null))
                }

                // The OM config is fixed and does not depend on the parsed data.
                handler(
                    PWConfig(
                        bidders.toTypedArray(),
                        adUnits.toTypedArray(),
                        AppConfig(it.settings.gamAppId, it.settings.storeUrl, it.settings.coppa),
                        PWOMConfig("Moat", "1.0", null)
                    )
                )
            } else {
                handler(null)
            }
        }
    }
}
