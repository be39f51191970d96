/*
 * Root of parseConfig's result; null adUnits entries are units with unknown formats.
 */
package app.remoteconfig

data class RampConfig (

    val settings: GlobalSettings,
    val adUnits: List<AdUnitConfig?>
) {
    override fun toString() = "PWRampConfig(settings=$settings, adUnits=$adUnits)"
}
