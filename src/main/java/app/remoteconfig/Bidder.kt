package app.remoteconfig

enum class Bidder {
    Amazon {
        override fun bidType() = "amazon"
    },

    Prebid {
        override fun bidType() = "prebid"
    };

    /**
     * Matched exactly against a bid's "bidder" field; an unmatched value drops the bid.
     */
    internal abstract fun bidType(): String
}
