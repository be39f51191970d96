/*
 * Registers a Fyber mediator with AdsManager and maps the personalized-ads flag directly onto
 * Fyber's GDPR consent setting, keeping no context or other state.
 */
package com.melrelix.playwiresdk_noncoppa

import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_Fyber : AdRequestHelper() {

    companion object {
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            AdsManager.registerMediator(PWAdMediator_Fyber::class, AdNetwork.Fyber)
        }
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        InneractiveAdManager.setGdprConsent(enabled)
    }
}
