/*
 * Runs the consent calls against the real User Messaging Platform.
 */
package app.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Each method passes its arguments unchanged to the matching static UserMessagingPlatform call.
 */
class UserMessagingPlatformImpl : ConsentPlatform {
    override fun getConsentInformation(activity: Activity): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Returns at once; the loaded form or the error arrives later through the listeners.
     */
    override fun loadConsentForm(
        activity: Activity,
        successListener: UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        failureListener: UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ) = UserMessagingPlatform.loadConsentForm(activity, successListener, failureListener)
}
