/*
 * Sends a coupon-booked analytics event when a booking response passes through fetchCouponDetail.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.fendanix.android.analytics.AnalyticsTracker;

final class CouponViewTracker extends Lambda<Unit> implements Function1<ReservedCoupon, Unit> {
    final app.coupon.Coupon $coupon;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ReservedCoupon reservedCoupon) {
        trackBooking(reservedCoupon);
        return Unit.INSTANCE;
    }

    public final void trackBooking(ReservedCoupon reservedCoupon) {
        // Name and id come from the coupon captured at construction; the reservation argument is
        // not read.
        AnalyticsTracker.trackCouponBooked(this.$coupon.getName(), this.$coupon.getId());
    }

    CouponViewTracker(app.coupon.Coupon coupon) {
        super(1);
        this.$coupon = coupon;
    }
}
