package app.util;

import app.result.Resource;
import app.result.ResultOperators;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tn.f_2;

public final class ResultExtensionsKt {


    /**
     * Unwraps each Resource into its value. Errors carried in Resources go to f instead of
     * reaching downstream.
     */
    public static final <T> f_2<T> handleErrors(final f_2<Resource<T>> observable, final Function1<? super Throwable, Unit> function1) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(function1, "f");
        f_2 result = observable.i(ResultOperators.unwrapResults(e -> invokeErrorHandler(function1, e)));
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }

    private static final void invokeErrorHandler(Function1<? super Throwable, Unit> function1, Throwable e) {
        Intrinsics.checkNotNullParameter(function1, "$f");
        // Every error passed on must be non-null; a null one throws here.
        Intrinsics.checkNotNull(e);
        function1.invoke(e);
    }

    /**
     * Wraps each item into a Resource; handleErrors undoes this.
     */
    public static final <T> f_2<Resource<T>> toResult(f_2<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        f_2 result = observable.i(ResultOperators.wrapResults());
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }
}
