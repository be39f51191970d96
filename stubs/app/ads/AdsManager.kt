// Stand-in for the Playwire ad SDK's entry point (the decompiled SDK copy under
// src/main/java/app/ads* stays out of the build): ads aren't served here, so initialising only
// starts the Google Mobile Ads stand-in and calls back.
package app.ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds

object AdsManager {
    var testMode = false
        private set

    fun setTestMode(state: Boolean) {
        testMode = state
    }

    fun initialize(publisherId: String, appId: String, activity: Activity, callback: (() -> Unit)?) {
        MobileAds.initialize(activity) { callback?.invoke() }
    }
}
