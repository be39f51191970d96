/*
 * Builds an error dialog from the suspended-user layout. The layout's button is wired to dismiss
 * the dialog, and its message view shows the given text, or a generic error string when none is
 * given.
 */
package app.phone;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.databinding.UserSuspendedDialogBinding;

import app.util.ViewExtensionsKt;

import com.fendanix.android.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogs {

    /**
     * The private constructor plus INSTANCE give one shared object, though createErrorDialog is
     * static and needs none.
     */
    private ErrorDialogs() {
        // no instances
    }

    public static final ErrorDialogs INSTANCE = new ErrorDialogs();

    public static Dialog createErrorDialog(@NonNull Context context, @Nullable String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserSuspendedDialogBinding binding =
                UserSuspendedDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        Button button = binding.button;
        Intrinsics.checkNotNullExpressionValue(button, "button");
        // The click handler closes over the dialog built above, so the dialog must exist before
        // the button is wired.
        ViewExtensionsKt.onClick(button, it -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        TextView tvMessage = binding.message;
        // A null or empty message falls back to the generic error.
        if (message == null || message.length() == 0) {
            message = context.getString(R.string.error_message_system_or_network);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        tvMessage.setText(message);
        // The dialog is returned unshown; the caller decides when to call show().
        return dialog;
    }
}
