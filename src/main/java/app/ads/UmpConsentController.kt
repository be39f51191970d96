/*
 * Runs the User Messaging Platform consent flow for an activity and reports through the callback
 * whether the consent status is OBTAINED. requestConsent first refreshes the consent info. If a
 * form is available, loadForm loads it, and showConsentForm shows it only when the status is
 * REQUIRED. Every branch, including request, load and show failures, ends with one callback call
 * carrying the current status. The platform wrapper is a constructor parameter, so it can be
 * swapped out.
 */
package app.ads

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters

class UmpConsentController(
    private val userMessagingPlatform: ConsentPlatform = UserMessagingPlatformImpl()
) {
    fun requestConsent(activity: Activity, callback: ((Boolean) -> Unit)?) {
        // Marks the user as not under the age of consent for this request.
        val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        val consentInformation = userMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            /* activity = */ activity,
            /* consentRequestParameters = */ params,
            /* successListener = */ {
                if (consentInformation.isConsentFormAvailable) loadForm(consentInformation, activity, callback)
                else callback?.invoke(hasObtainedConsent(consentInformation))
            },
            /* failureListener = */ { _ ->
                callback?.invoke(hasObtainedConsent(consentInformation))
            }
        )
    }
    private fun loadForm(consentInformation: ConsentInformation, activity: Activity, callback: ((Boolean) -> Unit)?) {
        userMessagingPlatform.loadConsentForm(
            /* activity = */ activity,
            /* onConsentFormLoadSuccessListener = */ { consentForm ->
                showConsentForm(consentForm, consentInformation, activity, callback)
            },
            /* onConsentFormLoadFailureListener = */ { formError ->
                callback?.invoke(hasObtainedConsent(consentInformation))
            }
        )
    }
    private fun showConsentForm(
        consentForm: ConsentForm,
        consentInformation: ConsentInformation,
        activity: Activity,
        callback: ((Boolean) -> Unit)?
    ) {
        // When the status is anything but REQUIRED, for example already OBTAINED, the loaded form
        // is not shown and the current status is reported directly.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // After the form closes, the status is reported whether or not formError is set.
            consentForm.show(activity) { formError ->
                if (formError == null) callback?.invoke(hasObtainedConsent(consentInformation))
                else callback?.invoke(hasObtainedConsent(consentInformation))
            }
        } else callback?.invoke(hasObtainedConsent(consentInformation))
    }
    /**
     * Only OBTAINED counts as consent; REQUIRED, NOT_REQUIRED and UNKNOWN all yield false.
     */
    private fun hasObtainedConsent(consentInformation: ConsentInformation): Boolean {
        return consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
    }
}
