/*
 * Plain holder of one session's id, duration, session count and per-format impression counts.
 */
package app.ads.bridge

class SessionStats(
    val id: String,
    val duration: Long,
    val sessionCounter: Int,
    val bannerImpressionCounter: Int,
    val rewardedImpressionCounter: Int,
    val interstitialImpressionCounter: Int,
)
