/*
 * One parsed ad unit; null sizes rows mark malformed entries, and null bids mark unknown bidders.
 */
package app.remoteconfig

data class AdUnitConfig (

    val alias: String,
    val unit: AdMode,
    val code: String,
    val sizes: List<List<Int>?>,
    val refresh: AdUnitRefresh?,
    val bids: List<BidConfig?>
) {
    override fun toString() =
        "PWRampConfig_AdUnit(alias=$alias, unit=$unit, code=$code, sizes=$sizes, refresh=$refresh, bids=$bids)"
}
