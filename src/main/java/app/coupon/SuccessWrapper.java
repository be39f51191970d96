/*
 * Singleton step in fetchCouponsByLocation that wraps the PageWindow in a Success result.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.Result;

final class SuccessWrapper extends Lambda<Result<PageWindow>> implements Function1<PageWindow, Result<PageWindow>> {
    public static final SuccessWrapper instance = new SuccessWrapper();

    SuccessWrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Result<PageWindow> invoke(PageWindow pageWindow) {
        // A null window throws, and the downstream onErrorReturn emits Failure for it.
        Intrinsics.checkNotNull(pageWindow);
        return new Result.Success<>(pageWindow);
    }
}
