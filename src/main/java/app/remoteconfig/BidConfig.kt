package app.remoteconfig

/**
 * BID CONFIGURATION
 * Defines which bidder to use for a specific AdUnit.
 */

data class BidConfig (

    val bidder: Bidder,
    val params: AmazonSlotParams?,
    val sizes: List<List<Int>?>?
) {
    /**
     * sizes is null when the bid has no sizes array; a null row marks a malformed entry.
     */
    override fun toString() = "PWRampConfig_AdUnit_Bid(bidder=$bidder, params=$params, sizes=$sizes)"
}
