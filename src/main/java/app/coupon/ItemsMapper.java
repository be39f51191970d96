/*
 * Converts a page of reservations from the bookings endpoint into a page of coupons with their
 * bookings attached, keeping the server's pagination.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

final class ItemsMapper extends Lambda<CouponsPage> implements Function1<BookingsPage, CouponsPage> {
    public static final ItemsMapper instance = new ItemsMapper();

    ItemsMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CouponsPage invoke(BookingsPage bookingsPage) {
        Iterable items = bookingsPage.getItems();
        // The initial capacity is the item count when items is a Collection and 10 otherwise; it
        // only sizes the list.
        ArrayList<app.coupon.Coupon> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ReservedCoupon reservedCoupon = (ReservedCoupon) it.next();
            // Each reservation becomes a copy of its coupon carrying a new Booking, in the
            // server's item order.
            arrayList.add(app.coupon.Coupon.copy$default(reservedCoupon.getCoupon(), 0L, null, null, null, null, 0, 0, null, null, new Booking(reservedCoupon.getId(), reservedCoupon.getBookedAt(), reservedCoupon.getExpiresAt(), reservedCoupon.getRemainingQuantity()), 0, false, null, null, null, false, false, 130559, null));
        }
        CouponsPage couponsPage = new CouponsPage(arrayList);
        // The same pagination object is reused, so AppendPaginationMapper can read offset and
        // limit later.
        couponsPage.pagination = bookingsPage.pagination;
        return couponsPage;
    }
}
