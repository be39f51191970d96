/*
 * Singleton used by fetchCouponDetail's onErrorReturn to convert a failed booking, or a failure in
 * any earlier step, into a Failure result carrying the throwable.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.Result;

final class CouponErrorWrapper extends Lambda<Result<app.coupon.Coupon>> implements Function1<Throwable, Result<app.coupon.Coupon>> {
    public static final CouponErrorWrapper instance = new CouponErrorWrapper();

    CouponErrorWrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Result<app.coupon.Coupon> invoke(Throwable error) {
        Intrinsics.checkNotNull(error);
        return new Result.Failure<>(error);
    }
}
