package app.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds the registered mediators' settings (and consent) to an ad request.
 */
interface MediatorsProvider {
    fun customize(requestBuilder: AdManagerAdRequest.Builder)
}
