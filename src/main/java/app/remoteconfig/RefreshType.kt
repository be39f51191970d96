/*
 * Refresh modes that parseRefresh matches against a refresh block's "type"; an unmatched type
 * makes the refresh null.
 */
package app.remoteconfig

enum class  RefreshType {
    No {
        override fun refreshType() = "no"
    },

    Auto {
        override fun refreshType() = "auto"
    },

    Manual {
        override fun refreshType() = "manual"
    },

    Hybrid {
        override fun refreshType() = "hybrid"
    };

    internal abstract fun refreshType(): String
}
