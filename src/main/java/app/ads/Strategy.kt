package app.ads

/**
 * How BidAuction picks among successful bidders; Priority takes the first.
 */
enum class Strategy {
    Priority,
}
