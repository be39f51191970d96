package app.ads

/**
 * One bidder slot of an ad unit: the server config (by name) that bids on it and the bidder's own
 * ad unit id.
 */
data class AdUnitConfig(
    val serverConfig: String,
    val adUnitId: String,
    val adSizes: Array<AdSize>?,
)
