package app.cashout.ui;

import android.app.Activity;

import app.balance.ErrorAction;

import com.fendanix.android.ui.location.ForceLocationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Non-recoverable error action: handling it always opens the force-location screen, passing on the
 * caller's request code.
 */
public final class ForceLocationPolicy extends ErrorAction {

    public ForceLocationPolicy() {
        super("error_key");
    }

    @Override
    public boolean isRecoverable() {
        return false;
    }

    @Override
    public void handle(final Activity activity, final int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        ForceLocationActivity.Companion.start(activity, requestCode);
    }
}
