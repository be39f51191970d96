/*
 * Holds one page of booked coupons, which Gson fills from the "bookings" key and getItems returns
 * as the page's items.
 */
package app.coupon;

import java.util.List;

import fendanix.network.model.pagination.ItemsWithPagination;

public final class BookingsPage extends ItemsWithPagination<ReservedCoupon> {
    @com.google.gson.annotations.SerializedName("bookings")
    private List<ReservedCoupon> bookings;

    @Override
    public List<ReservedCoupon> getItems() {
        return this.bookings;
    }
}
