package app.util;

import app.errors.DefaultErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import tn.f_2;

import app.scheduling.a_2;

public final class RxExtensionsKt {

    /**
     * Only applies DefaultErrorHandler's shared transformer to the stream.
     */
    public static final <T> f_2<T> applyIoScheduling(f_2<T> $this$ioSchedule) {
        Intrinsics.checkNotNullParameter($this$ioSchedule, "<this>");
        f_2 result = $this$ioSchedule.i(DefaultErrorHandler.transformer());
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }

    public static final <T> f_2<T> observeOnMainThread(f_2<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // Downstream work runs on the scheduler returned by a_2.b().
        f_2<T> result = observable.k0(a_2.b());
        Intrinsics.checkNotNullExpressionValue(result, "observeOn(...)");
        return result;
    }
}
