/*
 * Registers a Pangle mediator with AdsManager and reports the personalized-ads flag to Pangle as a
 * GDPR consent integer.
 */
package com.melrelix.playwiresdk_noncoppa

import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_Pangle : AdRequestHelper() {

    companion object {
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(context : Context) {
            AdsManager.registerMediator(PWAdMediator_Pangle::class, AdNetwork.Pangle)
        }
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        // Enabled becomes 1 and disabled becomes 0.
        PAGConfig.setGDPRConsent(if (enabled) 1 else 0)
    }
}
