/*
 * Holds the snapshot that the view model posts to its LiveData: the coupon list, the latest page
 * request result, and the sort option the list was combined under. All three are checked for null
 * in the constructor, so a null fails there instead of when it is read.
 */
package app.coupon.root;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.result.Result;

import app.coupon.PageWindow;
import app.coupon.Coupon;
import app.coupon.CouponSort;

public final class CouponsState {
    private final List<Coupon> items;
    private final Result<PageWindow> requestState;
    private final CouponSort sorting;

    public CouponsState(List<Coupon> items, Result<PageWindow> requestState, CouponSort sorting) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(requestState, "requestState");
        Intrinsics.checkNotNullParameter(sorting, "sorting");
        this.items = items;
        this.requestState = requestState;
        this.sorting = sorting;
    }

    public final List<Coupon> getItems() {
        return this.items;
    }

    public final Result<PageWindow> getRequestState() {
        return this.requestState;
    }

    public final CouponSort getSorting() {
        return this.sorting;
    }
}
