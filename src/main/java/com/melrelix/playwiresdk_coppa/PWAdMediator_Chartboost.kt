/*
 * Registers a Chartboost mediator and forwards the personalized-ads flag to Chartboost as a GDPR
 * data-use consent, behavioral when enabled and non-behavioral otherwise. register must run first,
 * because it stores the Context that setPersonalizedAds needs.
 */
package com.melrelix.playwiresdk_coppa

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.GDPR
import android.content.Context
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_Chartboost : AdRequestHelper() {

    companion object {
        internal var context: Context? = null

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            this.context = context
            AdsManager.registerMediator(PWAdMediator_Chartboost::class, AdNetwork.Chartboost)
        }
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        // While no context is stored, because register has not run, the consent update is skipped
        // without any error.
        context?.let {
            Chartboost.addDataUseConsent(
                it,
                GDPR(
                if (enabled) {
                    GDPR.GDPR_CONSENT.BEHAVIORAL
                } else {
                    GDPR.GDPR_CONSENT.NON_BEHAVIORAL
                })
            )
        }
    }
}
