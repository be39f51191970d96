/*
 * Converts between plain Rx streams and streams of Resource values, using the transformers of
 * ResultOperators.
 */
package app.util;

import app.result.Resource;
import app.result.ResultOperators;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ResultExtensionsKt {


    /**
     * Unwraps Resource items into their values with ResultOperators.unwrapResults and passes each
     * error it reports to f.
     */
    public static final <T> Observable<T> handleErrors(final Observable<Resource<T>> observable, final Function1<? super Throwable, Unit> function1) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(function1, "f");
        Observable result = observable.compose(ResultOperators.unwrapResults(e -> invokeErrorHandler(function1, e)));
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }

    private static final void invokeErrorHandler(Function1<? super Throwable, Unit> function1, Throwable e) {
        Intrinsics.checkNotNullParameter(function1, "$f");
        // A null error throws here before f is called, since f takes a non-null Throwable.
        Intrinsics.checkNotNull(e);
        function1.invoke(e);
    }

    /**
     * Wraps each item of the stream as a Resource using ResultOperators.wrapResults.
     */
    public static final <T> Observable<Resource<T>> toResult(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Observable result = observable.compose(ResultOperators.wrapResults());
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }
}
