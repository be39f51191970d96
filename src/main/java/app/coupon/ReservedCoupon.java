/*
 * Immutable record of one booked coupon: the booking id, when it was booked and when it expires,
 * the remaining quantity and the full Coupon. The constructor rejects a null time or coupon, so
 * those getters never return null.
 */
package app.coupon;

import dates.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class ReservedCoupon {
    private final long id;
    private final DateTime booked_at;
    private final DateTime expires_at;
    private final int remainingQuantity;
    private final Coupon coupon;

    public final long getId() {
        return this.id;
    }

    public final DateTime getBookedAt() {
        return this.booked_at;
    }

    public final int getRemainingQuantity() {
        return this.remainingQuantity;
    }

    public final Coupon getCoupon() {
        return this.coupon;
    }

    public final DateTime getExpiresAt() {
        return this.expires_at;
    }

    /**
     * Each check throws with the parameter's name before any field is set, so no partly built
     * instance escapes.
     */
    public ReservedCoupon(long id, DateTime booked_at, DateTime expires_at, int remainingQuantity, Coupon coupon) {
        // Only the three reference arguments go to Intrinsics.f. id and remainingQuantity are primitives.
        Intrinsics.checkNotNullParameter(booked_at, "booked_at");
        Intrinsics.checkNotNullParameter(expires_at, "expires_at");
        Intrinsics.checkNotNullParameter(coupon, "coupon");
        this.id = id;
        this.booked_at = booked_at;
        this.expires_at = expires_at;
        this.remainingQuantity = remainingQuantity;
        this.coupon = coupon;
    }

}
