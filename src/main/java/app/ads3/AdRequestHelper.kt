/*
 * A no-op base whose open members do nothing until a subclass overrides them.
 */
package app.ads3

import com.google.android.gms.ads.admanager.AdManagerAdRequest

open class AdRequestHelper {

    open fun configure(
        requestBuilder: AdManagerAdRequest.Builder
    ) = Unit

    open fun setPersonalizedAds(personalizedAds: Boolean) = Unit

    open fun reset() = Unit

    companion object
}
