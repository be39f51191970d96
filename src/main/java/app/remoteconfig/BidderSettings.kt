package app.remoteconfig

/**
 * A bidding partner's settings in a ramp config; id is the partner's account.
 */
data class BidderSettings(
    val enabled: Boolean,
    val id: String?,
)
