package app.ads

import app.remoteconfig.AdMode

/**
 * One ad unit of the config: its name, the bidder slots (adUnitConfigs), the ad mode and the Ad
 * Manager unit id (gadUnitId) that the request goes to.
 */
data class AdUnit2(
    val name: String,
    val adUnitConfigs: Array<AdUnitConfig>?,
    val strategy: Strategy?,
    val mode: AdMode,
    val autorefreshTime: Double?,
    val refresh: RefreshConfig?,
    val gadUnitId: String,
    val gadSizes: Array<AdSize>?,
    val targeting: Map<String, String>?,
)
