/*
 * A shared function from the Zendesk response string to ListenableWorker.Result that ignores its
 * input and always returns success. CloudMessageRegistrationWorker.registerToken uses it as the
 * map step after both registrations finish.
 */
package com.fendanix.android.fcm;

import androidx.work.ListenableWorker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToSuccessResult extends Lambda<ListenableWorker.Result> implements Function1<String, ListenableWorker.Result> {

    public static final ToSuccessResult INSTANCE = new ToSuccessResult();

    ToSuccessResult() {
        super(1);
    }

    @Override
    public final ListenableWorker.Result invoke(java.lang.String str) {
        return ListenableWorker.Result.success();
    }
}
