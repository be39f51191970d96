package app.cashout.ui;

import android.app.Activity;

import app.balance.ErrorAction;

import com.fendanix.android.ui.location.ForceLocationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recoverable error action: handling it opens the force-location screen, passing on the caller's
 * request code, so a location is known before the cashout is committed.
 */
public final class ForceLocationPolicy extends ErrorAction {

    public ForceLocationPolicy() {
        super("error_key");
    }

    @Override
    public boolean isRecoverable() {
        return true;
    }

    @Override
    public void handle(final Activity activity, final int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        ForceLocationActivity.companion.start(activity, requestCode);
    }
}
