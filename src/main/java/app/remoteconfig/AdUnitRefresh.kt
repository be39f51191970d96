/*
 * Parsed refresh block; rate is null when it is absent or not an integer.
 */
package app.remoteconfig

data class AdUnitRefresh (

    val type: RefreshType?,
    val rate: Int?
) {
    override fun toString() = "PWRampConfigAdUnitRefresh(type=$type, rate=$rate)"
}
