/*
 * Singleton step in fetchNearbyCoupons that wraps the page's PageWindow in a Success result.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.Result;

final class ReplaceSuccessWrapper extends Lambda<Result<PageWindow>> implements Function1<PageWindow, Result<PageWindow>> {
    public static final ReplaceSuccessWrapper instance = new ReplaceSuccessWrapper();

    ReplaceSuccessWrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Result<PageWindow> invoke(PageWindow pageWindow) {
        // A null window throws here, which the later onErrorReturn reports as Failure.
        Intrinsics.checkNotNull(pageWindow);
        return new Result.Success<>(pageWindow);
    }
}
