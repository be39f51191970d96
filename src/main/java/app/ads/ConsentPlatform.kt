/*
 * Puts consent-information lookup and consent-form loading behind an interface, so its user can be
 * handed a substitute for the static platform calls.
 */
package app.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The User Messaging Platform calls UmpConsentController makes.
 */
interface ConsentPlatform {
    fun getConsentInformation(activity: Activity): ConsentInformation

    /**
     * The outcome arrives through one of the two listeners, not as a return value.
     */
    fun loadConsentForm(
        activity: Activity,
        successListener: UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        failureListener: UserMessagingPlatform.OnConsentFormLoadFailureListener,
    )
}
