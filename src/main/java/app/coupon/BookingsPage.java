package app.coupon;

import java.util.List;

import fendanix.network.model.pagination.ItemsWithPagination;

public final class BookingsPage extends ItemsWithPagination<ReservedCoupon> {
    @za.c_2("bookings")
    private List<ReservedCoupon> bookings;

    @Override
    public List<ReservedCoupon> getItems() {
        return this.bookings;
    }
}
