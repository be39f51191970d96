/*
 * Singleton used by fetchCouponsByLocation's onErrorReturn to turn any error in that paged stream
 * into a Failure carrying the throwable.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.Result;

final class ErrorWrapper extends Lambda<Result<PageWindow>> implements Function1<Throwable, Result<PageWindow>> {
    public static final ErrorWrapper instance = new ErrorWrapper();

    ErrorWrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Result<PageWindow> invoke(Throwable error) {
        // A null throwable is rejected with an exception.
        Intrinsics.checkNotNull(error);
        return new Result.Failure<>(error);
    }
}
