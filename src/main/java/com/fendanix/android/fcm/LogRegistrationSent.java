/*
 * A shared one-argument function used in sendTokenToZendesk's doOnSuccess. It ignores the value it
 * receives, writes a fixed debug line and returns Unit.
 */
package com.fendanix.android.fcm;

import app.log.Log2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LogRegistrationSent extends Lambda implements Function1 {

    public static final LogRegistrationSent INSTANCE = new LogRegistrationSent();

    LogRegistrationSent() {
        super(1);
    }

    public final void logRegistrationSuccess(java.lang.String str) {
        Log2.debugFormat("Registration id is successfully sent to Zendesk");
    }

    @Override
    public java.lang.Object invoke(java.lang.Object obj) {
        // The cast throws ClassCastException for a non-String, non-null argument.
        logRegistrationSuccess((java.lang.String) obj);
        return Unit.INSTANCE;
    }
}
