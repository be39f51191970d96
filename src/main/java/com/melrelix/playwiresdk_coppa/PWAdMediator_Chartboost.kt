package com.melrelix.playwiresdk_coppa

import a6.e_2
import android.content.Context
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper
import app.share.a_2

class PWAdMediator_Chartboost : AdRequestHelper() {

    companion object {
        internal var context: Context? = null

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            // Stored for setPersonalizedAds. Until register has run, the context is null and
            // consent changes are skipped without any call.
            this.context = context
            AdsManager.registerMediator(PWAdMediator_Chartboost::class, AdNetwork.Chartboost)
        }
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        context?.let {
            a_2.a(
                it,
                e_2(
                if (enabled) {
                    e_2.b_2.BEHAVIORAL
                } else {
                    e_2.b_2.NON_BEHAVIORAL
                })
            )
        }
    }
}
