/*
 * Serializable value for one booking: an id, booking and expiry times, and a remaining quantity,
 * all held in final fields. The constructor rejects null times through Kotlin's Intrinsics checks.
 * equals, hashCode and toString each use all four fields, so bookings with equal fields compare
 * and hash alike.
 */
package app.coupon;

import dates.DateTime;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Booking implements Serializable
{
    private final DateTime bookedAt;
    private final DateTime expiresAt;
    private final long id;
    private final int remainingQuantity;
    
    public Booking(final long id, final DateTime bookedAt, final DateTime expiresAt, final int remainingQuantity) {
        // A null argument throws here, and the message names booked_at or expires_at, the same
        // snake_case labels toString prints.
        Intrinsics.checkNotNullParameter(bookedAt, "booked_at");
        Intrinsics.checkNotNullParameter(expiresAt, "expires_at");
        this.id = id;
        this.bookedAt = bookedAt;
        this.expiresAt = expiresAt;
        this.remainingQuantity = remainingQuantity;
    }
    
    public final DateTime getBookedAt() {
        return this.bookedAt;
    }
    
    public final DateTime getExpiresAt() {
        return this.expiresAt;
    }
    
    public final long getId() {
        return this.id;
    }
    
    public final int getRemainingQuantity() {
        return this.remainingQuantity;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Booking)) {
            return false;
        }
        final Booking booking = (Booking)o;
        // Both times are never null after construction, so the null-safe areEqual is simply
        // comparing the two DateTime values.
        return this.id == booking.id && Intrinsics.areEqual(this.bookedAt, booking.bookedAt) && Intrinsics.areEqual(this.expiresAt, booking.expiresAt) && this.remainingQuantity == booking.remainingQuantity;
    }
    
    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in the same order as equals, so equal
        // bookings get equal hashes. The dates are called directly because they cannot be null.
        return ((Long.hashCode(this.id) * 31 + this.bookedAt.hashCode()) * 31 + this.expiresAt.hashCode()) * 31 + this.remainingQuantity;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Booking(id=");
        sb.append(this.id);
        sb.append(", booked_at=");
        sb.append(this.bookedAt);
        sb.append(", expires_at=");
        sb.append(this.expiresAt);
        sb.append(", remaining_quantity=");
        sb.append(this.remainingQuantity);
        sb.append(")");
        return sb.toString();
    }
}
