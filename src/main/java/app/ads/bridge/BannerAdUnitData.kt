/*
 * Holds a banner's container view with its width and height; toString lists all three fields.
 */
package app.ads.bridge

import android.view.ViewGroup

data class BannerAdUnitData(
    val bannerView: ViewGroup,
    val bannerWidth: Int,
    val bannerHeight: Int
) {
    override fun toString(): String {
        return "AdUnitBannerData(bannerView=$bannerView, bannerWidth=$bannerWidth, bannerHeight=$bannerHeight)"
    }
}
