/*
 * Singleton step in fetchCouponDetail that wraps the booked and cached coupon in a Success result.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.Result;

final class CouponSuccessWrapper extends Lambda<Result<app.coupon.Coupon>> implements Function1<app.coupon.Coupon, Result<app.coupon.Coupon>> {
    public static final CouponSuccessWrapper instance = new CouponSuccessWrapper();

    CouponSuccessWrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Result<app.coupon.Coupon> invoke(app.coupon.Coupon coupon) {
        // A null coupon throws here; the onErrorReturn that follows then emits Failure instead.
        Intrinsics.checkNotNull(coupon);
        return new Result.Success<>(coupon);
    }
}
