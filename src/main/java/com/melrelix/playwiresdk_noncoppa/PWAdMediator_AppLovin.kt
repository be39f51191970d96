/*
 * Registers an AppLovin mediator and passes the personalized-ads flag to AppLovin as user consent,
 * using the application context saved by register.
 */
package com.melrelix.playwiresdk_noncoppa

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_AppLovin : AdRequestHelper() {

    companion object {
        internal var context: Context? = null

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            this.context = context.applicationContext
            AdsManager.registerMediator(PWAdMediator_AppLovin::class, AdNetwork.AppLovin)
        }
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        // If register has not run yet, context is still null when it is handed to AppLovin.
        AppLovinPrivacySettings.setHasUserConsent(enabled, context)
    }
}
