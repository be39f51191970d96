/*
 * Asks the user to confirm logout with one of two dialogs, chosen by whether the receipt
 * repository still holds receipts, and on confirmation hands off to LoginLogoutManager and shows a
 * success toast. Both dialogs lead to the same logout; only the theme and message differ.
 */
package app.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fendanix.android.R;

import app.receipts.ReceiptRepository;

public final class LogoutDialog {
    private final ReceiptRepository database;
    private final LoginLogoutManager loginManager;

    private final void onLogoutConfirmed(Context context, DialogInterface dialog, int id) {
        logout();
        Toast.makeText(context, R.string.logout_success_toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty: an AlertDialog button click already dismisses the dialog, so cancel only closes it.
     */
    private final void onNegativeClick(DialogInterface dialog, int id) {
    }

    private final void onPendingLogoutConfirmed(Context context, DialogInterface dialog, int id) {
        logout();
        Toast.makeText(context, R.string.logout_success_toast, Toast.LENGTH_SHORT).show();
    }

    private final void onPendingNegativeClick(DialogInterface dialog, int id) {
    }

    public final void logout() {
        loginManager.logoutAndStartLoginScreen();
    }

    public final void showLogoutPrompt(Context context) {
        // getAllReceipts is queried on each call, so the choice reflects the current contents; an
        // empty list gives the plain dialog, any receipts give the pending-themed warning.
        if (database.getAllReceipts().size() <= 0) {
            (new AlertDialog.Builder(context)).setTitle(R.string.alert_logout_title).setMessage(R.string.alert_delete_message_logout).setNegativeButton(android.R.string.cancel, (dialog, id) -> onNegativeClick(dialog, id)).setPositiveButton(android.R.string.ok, (dialog, id) -> onLogoutConfirmed(context, dialog, id)).show();
        } else {
            (new AlertDialog.Builder(context, R.style.AppTheme_Dialog_Alert_Pending)).setTitle(R.string.alert_logout_title).setMessage(R.string.alert_delete_message_logout_pending_receipts).setNegativeButton(android.R.string.cancel, (dialog, id) -> onPendingNegativeClick(dialog, id)).setPositiveButton(android.R.string.ok, (dialog, id) -> onPendingLogoutConfirmed(context, dialog, id)).show();
        }
    }

    public LogoutDialog(ReceiptRepository db, LoginLogoutManager loginManager) {
        this.database = db;
        this.loginManager = loginManager;
    }
}
