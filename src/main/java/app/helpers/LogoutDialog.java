package app.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fendanix.android.R;

import app.receipts.ReceiptRepository;

/**
 * Confirms logout. The dialog text and theme depend on whether the repository still holds
 * receipts.
 */
public final class LogoutDialog {
    private final ReceiptRepository database;
    private final LoginLogoutManager loginManager;

    private final void onLogoutConfirmed(Context c, DialogInterface di, int id) {
        logout();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(c, R.string.logout_success_toast, 0).show();
    }

    /**
     * Cancel needs no action; AlertDialog buttons dismiss the dialog themselves.
     */
    private final void onNegativeClick(DialogInterface di, int id) {
    }

    private final void onPendingLogoutConfirmed(Context c, DialogInterface di, int id) {
        logout();
        Toast.makeText(c, R.string.logout_success_toast, 0).show();
    }

    private final void onPendingNegativeClick(DialogInterface di, int id) {
    }

    /**
     * Logs out immediately without confirmation and opens the login screen.
     */
    public final void logout() {
        loginManager.logoutAndStartLoginScreen();
    }

    public final void showLogoutPrompt(Context c) {
        // Any stored receipt switches to the pending dialog, which warns about them. Both confirm
        // paths log out the same way.
        if (database.getAllReceipts().size() <= 0) {
            (new AlertDialog.Builder(c)).setTitle(R.string.alert_logout_title).setMessage(R.string.alert_delete_message_logout).setNegativeButton(android.R.string.cancel, (di, id) -> onNegativeClick(di, id)).setPositiveButton(android.R.string.ok, (di, id) -> onLogoutConfirmed(c, di, id)).show();
        } else {
            (new AlertDialog.Builder(c, R.style.AppTheme_Dialog_Alert_Pending)).setTitle(R.string.alert_logout_title).setMessage(R.string.alert_delete_message_logout_pending_receipts).setNegativeButton(android.R.string.cancel, (di, id) -> onPendingNegativeClick(di, id)).setPositiveButton(android.R.string.ok, (di, id) -> onPendingLogoutConfirmed(c, di, id)).show();
        }
    }

    public LogoutDialog(ReceiptRepository db, LoginLogoutManager loginManager) {
        this.database = db;
        this.loginManager = loginManager;
    }
}
