package com.fendanix.android.ui.verification;

import common.data.model.profile.EmailAddress;
import rx.Observable;
import rx.functions.Func1;

final class ErrorRecovery<T, R> implements Func1 {
    public static final ErrorRecovery INSTANCE = new ErrorRecovery();

    @Override
    public Object call(Object error) {
        return this.recover((Throwable) error);
    }

    public final Observable<EmailAddress> recover(Throwable e) {
        return EmailFallback.fromError(e);
    }
}
