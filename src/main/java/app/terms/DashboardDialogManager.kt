/*
 * Decides which dashboard dialog a user sees and keeps track of the open ones. showForUser
 * replaces whatever is held in currentDialog, while showTargetedCoupons handles its own
 * couponDialog, so a coupon dialog can be open beside one of the others. The unwarned and warning
 * dialogs are built from the same TextView layout and pinned full-width to the top of the window.
 * Permission results and coupon eligibility are handed off to TargetedCouponsDialogManager.
 */
package app.terms

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.helpers.BlockedUserDialogs.dismissOnMatch
import com.trello.rxlifecycle.android.ActivityEvent
import app.support.zendesk.HelpCenterSection
import app.support.zendesk.UserFlag
import app.support.zendesk.ZendeskHelper
import app.ui.base.BaseActivity
import com.fendanix.android.R
import com.fendanix.android.cashback.data.prefs.UserPrefs
import entity.User

class DashboardDialogManager(
        private val activity: AppCompatActivity,
        private val agreementDialogManager: TermsDialog,
        private val userPrefs: UserPrefs,
        private val zendesk: ZendeskHelper,
        private val targetedCouponsDialogManager: TargetedCouponsDialogManager
) {
    /**
     * Holds the last dialog shown by showForUser. It is dismissed before being replaced and is
     * never reset to null.
     */
    private var currentDialog: Dialog? = null
    private var couponDialog: Dialog? = null
    /**
     * Set when the warning dialog appears and never cleared. The warning therefore shows once per
     * manager instance, and again for a new instance.
     */
    private var couponDialogShown: Boolean = false

    private fun createUnwarnedDialog(): Dialog {
        // The layout is inflated with no parent, and its root must be a TextView or the cast
        // throws.
        val customView = LayoutInflater.from(activity).inflate(R.layout.dashboard_text_view_dialog, null) as TextView
        customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0)
        customView.setText(R.string.dashboard_user_unwarned_dialog_text)

        val dialog = AlertDialog.Builder(activity, R.style.DialogNoDim_Unwarned)
                .setView(customView)
                .setPositiveButton(android.R.string.ok, null)
                .create()

        // Full width plus top gravity places the dialog as a banner across the top of the screen.
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP)
        return dialog
    }

    private fun createWarningDialog(): Dialog {
        val customView = LayoutInflater.from(activity).inflate(R.layout.dashboard_text_view_dialog, null) as TextView
        customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0)
        customView.setText(R.string.dashboard_warning_message)

        // With cancelable false, only the two buttons close the warning. The FAQ button also opens
        // the help article.
        val dialog = AlertDialog.Builder(activity, R.style.DialogNoDim_Warning).setCancelable(false)
                .setView(customView)
                .setNegativeButton(R.string.dashboard_warning_close, null)
                .setPositiveButton(R.string.dashboard_warning_faq) { dialog, which ->
                    zendesk.showArticleWithFields(activity, HelpCenterSection.USER_WARNED_FAQ, UserFlag.USER_WARNED)
                }
                .create()

        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP)
        return dialog
    }

    /**
     * Shows at most one dialog per call, in priority order: terms agreement, then the one-time
     * unwarned notice, then the warning. Each dismisses the previous currentDialog first. The
     * activity must be a BaseActivity, since the cast below throws otherwise, and every
     * dialog is dismissed on its DESTROY event.
     */
    fun showForUser(user: User) {
        if (agreementDialogManager.needsAgreement(user)) {
            dismissCurrent()

            currentDialog = agreementDialogManager.createDialog()
            currentDialog!!.show()

            dismissOnMatch(activity as BaseActivity, currentDialog, ActivityEvent.DESTROY)
        } else {
            val unwarned = userPrefs.unwarned()
            if (unwarned) {
                // The flag is cleared before showing, so the notice appears once even if
                // showForUser runs again.
                userPrefs.unwarned(false)
                dismissCurrent()

                currentDialog = createUnwarnedDialog()
                currentDialog!!.show()

                dismissOnMatch(activity as BaseActivity, currentDialog, ActivityEvent.DESTROY)
            } else if (user.warned && !couponDialogShown) {
                dismissCurrent()

                currentDialog = createWarningDialog()
                currentDialog!!.show()
                couponDialogShown = true

                dismissOnMatch(activity as BaseActivity, currentDialog, ActivityEvent.DESTROY)
            }
        }
    }

    fun showTargetedCoupons() {
        if (!canShowTargetedCoupons()) return

        // Any earlier coupon dialog is closed, so only one is open at a time.
        couponDialog?.dismiss()

        // Unlike showForUser, a safe cast is used here. If the activity is not a BaseActivity,
        // nothing throws and the dialog is just not tied to DESTROY.
        couponDialog = targetedCouponsDialogManager.createDialog().apply {
            show()
        }

        (activity as? BaseActivity)?.let { dismissOnMatch(it, couponDialog, ActivityEvent.DESTROY) }
    }

    /**
     * Only dismisses. The reference stays in currentDialog.
     */
    private fun dismissCurrent() {
        currentDialog?.dismiss()
    }

    /**
     * Returns true only when the request code belongs to the coupon permission flow.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        return targetedCouponsDialogManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun canShowTargetedCoupons() = targetedCouponsDialogManager.shouldShow()
}
