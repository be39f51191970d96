/*
 * Builds the dialog that asks the user to enable location for targeted coupons and handles the
 * permission answer. The Later button saves the do-not-show-again checkbox. The Enable button
 * either requests location permission or opens the app settings. onRequestPermissionsResult
 * recognises the same request code the request uses, records a denial in AppPrefs and fetches the
 * location once permission is granted.
 */
package app.terms

import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DashboardTargetedCouponsDialogBinding
import app.helpers.LocationTracker
import app.helpers.PermissionHelper
import app.showcase.DashboardNortetroController
import app.util.setOnSingleClickListener
import com.fendanix.android.cashback.data.prefs.AppPrefs
import com.fendanix.android.cashback.data.prefs.UserPrefs
import app.ui.base.BaseActivity
import com.fendanix.android.ui.survey.demographics.DemographicsHelper

class TargetedCouponsDialogManager(
        private val activity: AppCompatActivity,
        private val userPrefs: UserPrefs,
        private val appPrefs: AppPrefs,
        private val demographicsHelper: DemographicsHelper,
        private val dashboardShowcase: DashboardNortetroController,
        private val locationHelper: LocationTracker
) {
    fun createDialog(): Dialog {
        val binding = DashboardTargetedCouponsDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(true).create()

        binding.laterButton.setOnSingleClickListener {
            dialog.dismiss()

            // The checkbox is read only on Later. Enable or cancelling leaves the preference
            // unchanged.
            val shouldNotShowAgain = binding.doNotShowAgainCheckBox.isChecked
            userPrefs.targetedCouponDialogShouldNotShowAgain(shouldNotShowAgain)
        }
        binding.enableButton.setOnSingleClickListener {
            dialog.dismiss()

            // On the first ask there is no recorded denial, so a request is made. After one denial
            // the rationale is true, so a request is made again. Once the rationale is false and a
            // denial is recorded, the app settings open instead.
            if (PermissionHelper.INSTANCE.shouldShowLocationRationale(activity) || !wasLocationPermissionDenied()) {
                // location permission request code
                PermissionHelper.requestLocationPermissions(activity, 13579)
            } else {
                PermissionHelper.openAppSettings(activity)
            }
        }
        return dialog
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // Other codes return false so the caller can route them elsewhere.
        if (requestCode != 13579) return false
        // A true rationale after a result means the user has just denied, which later lets Enable
        // tell a repeated denial from a first ask.
        if(PermissionHelper.INSTANCE.shouldShowLocationRationale(activity)) markLocationPermissionDenied()
        // The cast throws if the activity is not a BaseActivity.
        if(PermissionHelper.INSTANCE.hasLocationPermission(activity)) locationHelper.fetchLocation(activity as BaseActivity)
        return true
    }

    /**
     * All four must hold: location permission not granted, no opt-out, extended demographics
     * completed and the dashboard showcase skipped.
     */
    fun shouldShow() = PermissionHelper.INSTANCE.hasLocationPermission(activity).not()
            && userPrefs.targetedCouponDialogShouldNotShowAgain().not()
            && demographicsHelper.isExtendedCompleted()
            && dashboardShowcase.shouldSkip()

    private fun wasLocationPermissionDenied() = appPrefs.locationPermissionDeniedAtLeastOnce()

    private fun markLocationPermissionDenied() {
        appPrefs.locationPermissionDeniedAtLeastOnce(true)
    }
}
