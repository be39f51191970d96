/*
 * Registers a Vungle mediator with AdsManager and reports the personalized-ads flag to Vungle's
 * mediation consent helper, while configure adds nothing to the ad request.
 */
package com.melrelix.playwiresdk_coppa

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.vungle.mediation.VungleConsent
import com.vungle.warren.Vungle
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_Vungle : AdRequestHelper() {

    companion object {
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            AdsManager.registerMediator(PWAdMediator_Vungle::class, AdNetwork.Vungle)
        }
    }

    override fun configure(requestBuilder: AdManagerAdRequest.Builder) {
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        // True maps to OPTED_IN and false to OPTED_OUT, and the second argument is the consent
        // message version sent along with the status.
        VungleConsent.updateConsentStatus(
                if (enabled) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
                "1.0.0"
        )
    }
}
