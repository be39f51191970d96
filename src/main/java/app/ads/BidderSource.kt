package app.ads

/**
 * The bidder behind a server config; AdsManager creates the bidder class registered for it.
 */
enum class BidderSource {
    Amazon, Prebid,
}
