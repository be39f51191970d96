/*
 * Result of PWConfigParser.parse: optional bidder configs, required ad units, optional app and om
 * settings.
 */
package app.ads

data class PWConfig(
    val serverConfigs: Array<BidderConfig>?,
    val adUnits: Array<AdUnit2>,
    val app: AppConfig?,
    val om: PWOMConfig?
)
