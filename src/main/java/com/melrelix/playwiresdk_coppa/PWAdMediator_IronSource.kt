/*
 * Registers an IronSource mediator with AdsManager and passes the personalized-ads flag straight
 * to IronSource.setConsent, keeping no state of its own.
 */
package com.melrelix.playwiresdk_coppa

import android.content.Context
import com.ironsource.mediationsdk.IronSource
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_IronSource : AdRequestHelper() {

    companion object {
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            AdsManager.registerMediator(PWAdMediator_IronSource::class, AdNetwork.IronSource)
        }
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        IronSource.setConsent(enabled)
    }
}
