/*
 * Rx helpers that either add the shared DefaultErrorHandler transformer or move delivery to the
 * Android main thread.
 */
package app.util;

import errors.DefaultErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

public final class RxExtensionsKt {

    public static final <T> Observable<T> applyIoScheduling(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // Everything this adds comes from DefaultErrorHandler.transformer(); this method sets no
        // scheduler itself.
        Observable result = observable.compose(DefaultErrorHandler.transformer());
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }

    /**
     * Only downstream operators and the subscriber move; upstream work stays on whatever scheduler
     * it already used.
     */
    public static final <T> Observable<T> observeOnMainThread(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // Downstream work runs on the main-thread scheduler of AndroidSchedulers.
        Observable<T> result = observable.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "observeOn(...)");
        return result;
    }
}
