/*
 * Rx error-resume function for the email request: it casts each error to Throwable and returns the
 * Observable that VerificationErrorHandler.ignoreNotFound builds in its place.
 */
package com.fendanix.android.ui.verification;

import app.model.Email;
import rx.Observable;
import rx.functions.Func1;

final class ErrorRecovery<T, R> implements Func1 {
    public static final ErrorRecovery INSTANCE = new ErrorRecovery();

    @Override
    public Object call(Object error) {
        return this.recover((Throwable) error);
    }

    public final Observable<Email> recover(Throwable e) {
        return VerificationErrorHandler.ignoreNotFound(e);
    }
}
