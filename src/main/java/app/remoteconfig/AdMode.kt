/*
 * Enumerates ad formats, each constant returning the exact string parseAdUnit matches against an
 * ad unit's "unit" field.
 */
package app.remoteconfig

enum class AdMode {

    Banner {
        override fun adMode() = "banner"
    },

    BannerAnchored {
        override fun adMode() = "banner_anchored"

    },

    BannerInline {
        override fun adMode() = "banner_inline"
    },

    Interstitial {
        override fun adMode() = "interstitial"

    },

    Rewarded {
        override fun adMode() = "rewarded_ad"

    },

    AppOpenAd {
        override fun adMode() = "app_open"

    },

    RewardedInterstitial {
        override fun adMode() = "rewarded_interstitial"

    },

    Native {
        override fun adMode() = "native_ad"
    };

    /**
     * Matching is exact and case-sensitive; a unit string that matches no constant drops that ad
     * unit.
     */
    internal abstract fun adMode(): String

}
