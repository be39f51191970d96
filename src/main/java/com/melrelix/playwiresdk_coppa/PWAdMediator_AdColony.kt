/*
 * Registers an AdColony mediator with AdsManager and writes GDPR consent into the AdColony
 * adapter's app options when personalized ads are toggled. register stores the Application in the
 * companion before registering the class against AdNetwork.AdColony, and configure and initialize
 * leave the builder and SDK untouched.
 */
package com.melrelix.playwiresdk_coppa

import android.app.Application
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import ads.AdNetwork
import app.ads.AdsManager
import app.ads3.AdRequestHelper

class PWAdMediator_AdColony : AdRequestHelper() {

    companion object {
        var application: Application? = null

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun register(application : Application) {
            this.application = application
            AdsManager.registerMediator(PWAdMediator_AdColony::class, AdNetwork.AdColony)
        }
    }

    override fun configure(requestBuilder: AdManagerAdRequest.Builder) {
    }

    override fun initialize() {
    }

    /**
     * Marks the "GDPR" framework as required in the shared AdColony app options and writes
     * consent under the "GDPR" key as a string.
     */
    override fun setPersonalizedAds(enabled: Boolean) {
        // True gives the consent string "1" and false gives "0", and the options object is fetched
        // from the adapter on every call rather than kept here.
        val iabConsentString = if (enabled) "1" else "0"
        val adcAppOptions = AdColonyMediationAdapter.getAppOptions()
        adcAppOptions.setPrivacyFrameworkRequired("GDPR", true)
        adcAppOptions.setPrivacyConsentString("GDPR", iabConsentString)
    }
}
