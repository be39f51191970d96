package app.ads

/**
 * The app section of the config; a child-directed app gets non-personalized, child-directed
 * requests.
 */
data class AppConfig(
    val gamAppId: String?,
    val storeUrl: String?,
    val childDirected: Boolean?,
)
