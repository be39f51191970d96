/*
 * Immutable bundle of an ad request, cache flag and optional banner size.
 */
package app.ads.bridge

internal data class LoadParams(
    val appRequest: AppRequest,
    val isCacheRequest: Boolean,
    val bannerHeight: Int?,
    val bannerWidth: Int?,
)
