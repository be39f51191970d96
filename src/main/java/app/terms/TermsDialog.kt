package app.terms

import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.helpers.TermsLinkifier
import app.log.Log2
import app.user.data.UserRepository
import com.fendanix.android.R
import entity.User
import errors.DefaultErrorHandler

/**
 * Asks a user whose account requires it to accept the terms and conditions. The dialog cannot be
 * cancelled; agreeing sends the acceptance to the server and closes it.
 */
class TermsDialog(
    private val activity: AppCompatActivity,
    private val termsLinkifier: TermsLinkifier,
    private val userRepository: UserRepository,
) {

    fun needsAgreement(user: User): Boolean = user.requireTcAgreement

    fun createDialog(): Dialog {
        val textView = TextView(activity)
        val padding = activity.resources.getDimensionPixelSize(R.dimen.terms_dialog_padding)
        textView.setPadding(padding, padding, padding, padding)
        termsLinkifier.linkify(activity, textView)

        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.terms_dialog_title)
            .setView(textView)
            .setCancelable(false)
            .setPositiveButton(R.string.terms_dialog_agree, null)
            .create()
        // The button is wired after show, so a failed request leaves the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                userRepository.updateAgreement2()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        Log2.debug("Terms accepted")
                        dialog.dismiss()
                    }, DefaultErrorHandler.from(activity))
            }
        }
        return dialog
    }
}
