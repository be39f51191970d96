package app.ads

/**
 * A bidding server: its name (which ad unit configs refer to) and the bidder it is served by.
 */
data class BidderConfig(
    val name: String,
    val bidderSource: BidderSource,
    val host: String?,
    val account: String?,
    val useGeo: Boolean?,
    val isTest: Boolean?,
    val timeout: Int?,
)
