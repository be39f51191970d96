package app.remoteconfig

/**
 * The "settings" object of a ramp config.
 */
data class GlobalSettings(
    val publisherId: Int,
    val gamAppId: String,
    val storeUrl: String,
    val coppa: Boolean?,
    val geo: Boolean?,
    val timeout: Int?,
    val amazon: BidderSettings?,
    val prebid: BidderSettings?,
)
