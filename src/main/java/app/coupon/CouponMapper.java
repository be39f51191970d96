/*
 * Turns a booking response into the coupon it reserved, with the booking attached.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CouponMapper extends Lambda<app.coupon.Coupon> implements Function1<ReservedCoupon, app.coupon.Coupon> {
    public static final CouponMapper instance = new CouponMapper();

    CouponMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final app.coupon.Coupon invoke(ReservedCoupon reservedCoupon) {
        // Builds a Booking from the reservation's id, booking time, expiry and remaining quantity
        // and sets it on a copy of the embedded coupon; ItemsMapper repeats the same conversion
        // for each page item.
        return app.coupon.Coupon.copy$default(reservedCoupon.getCoupon(), 0L, null, null, null, null, 0, 0, null, null, new Booking(reservedCoupon.getId(), reservedCoupon.getBookedAt(), reservedCoupon.getExpiresAt(), reservedCoupon.getRemainingQuantity()), 0, false, null, null, null, false, false, 130559, null);
    }
}
