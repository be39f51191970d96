/*
 * Page of coupons that Gson fills from the JSON key coupons, handed to the pagination base class
 * through getItems.
 */
package app.coupon;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import fendanix.network.model.pagination.ItemsWithPagination;

public final class CouponsPage extends ItemsWithPagination<Coupon>
{
    @com.google.gson.annotations.SerializedName("coupons")
    private final List<Coupon> coupons;
    
    public CouponsPage(final List<Coupon> coupons) {
        // A null list throws, and the message names it items.
        Intrinsics.checkNotNullParameter(coupons, "items");
        this.coupons = coupons;
    }
    
    @Override
    public List<Coupon> getItems() {
        return this.coupons;
    }
}
