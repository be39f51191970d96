/*
 * The refresh settings of an ad unit, each optional: an automatic time, a manual time and a manual
 * count.
 */
package app.ads

data class RefreshConfig(
    val autoTime: Int?,
    val manualTime: Int?,
    val manualCount: Int?,
)
