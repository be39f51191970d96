/*
 * Builds a blocked-user alert and ties a dialog's dismissal to a lifecycle event.
 * createBlockedUserDialog returns an unshown AlertDialog whose positive button runs the caller's
 * Runnable through runAction. dismissOnMatch subscribes to provider.lifecycle(), keeps only events
 * that are the same instance as t, and dismisses the dialog if it is showing. Stream errors are
 * passed to logDialogError instead of reaching the caller.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fendanix.android.R;

import app.log.Log2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.trello.rxlifecycle.LifecycleProvider;

import kotlin.Unit;

import rx.Observable;

public final class BlockedUserDialogs {
    public static final BlockedUserDialogs INSTANCE = new BlockedUserDialogs();

    private BlockedUserDialogs() {
    }

    /**
     * setCancelable(false) stops back press and outside taps from closing the alert, so the user
     * must press a button. The negative button has a null listener, so it only closes the dialog
     * without calling r. The dialog is returned without being shown.
     */
    public static final Dialog createBlockedUserDialog(Activity activity, String message, Runnable r) {
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(r, "r");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.user_blocked_dialog_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.user_blocked_dialog_positive, (dialogInterface, i) -> {
                    runAction(r, dialogInterface, i);
                })
                .setNegativeButton(R.string.user_blocked_dialog_negative, null)
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        return dialog;
    }

    public static final <T> void dismissOnMatch(LifecycleProvider<T> provider, Dialog dialog, T t) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Observable<T> events = provider.lifecycle();
        final Function1 isTarget = o -> {
            // Uses reference equality, so t must be the very object the provider emits, such as an
            // enum lifecycle constant; an equal but separate object never matches.
            return o == t;
        };

        Observable<T> matching = events.filter(o -> {
            return invokeFilter(isTarget, o);
        });
        final Function1 dismissIfTarget = obj -> {
            // The filter has already matched the event, so this test always passes here. A null
            // dialog, or one that is not showing, is left alone.
            if (obj == t) {
                boolean isShowing = false;
                if (dialog != null && dialog.isShowing()) {
                    isShowing = true;
                }
                if (isShowing) {
                    dialog.dismiss();
                }
            }
            return Unit.INSTANCE;
        };
        matching.subscribe(o -> {
            invokeConsumer(dismissIfTarget, o);
        }, e -> {
            logDialogError(e);
        });
    }

    private static final void runAction(Runnable runnable, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(runnable, "$r");
        runnable.run();
    }

    private static final Boolean invokeFilter(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(obj);
    }

    private static final void invokeConsumer(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void logDialogError(Throwable error) {
        Log2.warnThrowable(error);
    }
}
