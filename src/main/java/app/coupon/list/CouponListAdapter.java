/*
 * Adapter for the coupon list: it diffs each submitted list off the main thread through its
 * AsyncListDiffer base, using CouponDiffCallback. It then dispatches each item to the coupon or
 * sorting delegate. The expiry helper, the callbacks and the expiring flag go straight to the
 * delegate factories at construction.
 */
package app.coupon.list;

import app.coupon.Coupon;

import coupons.CouponExpiry;

import kotlin.jvm.functions.Function0;

import handler.JobHandler;

import kotlin.Unit;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

public final class CouponListAdapter extends AsyncListDifferDelegationAdapter<CouponListItem> {
    public static final Companion Companion = new Companion();

    public CouponListAdapter(CouponExpiry dateHelper, JobHandler<Coupon> clickCallback, JobHandler<Coupon> addCallback,
            Function0<Unit> sortingCallback, boolean showExpiring) {
        super(new CouponDiffCallback(),
                CouponAdapterDelegates.createCouponDelegate(dateHelper, clickCallback, addCallback, showExpiring),
                CouponAdapterDelegates.createSortingDelegate(sortingCallback));
    }

    /**
     * Returns 2 for the sorting header and 1 for any other item; the position must be within the
     * differ's current list.
     */
    public final int getItemType(int position) {
        if (getItems().get(position) instanceof CouponListItem.SortingSectionItem) {
            return 2;
        }
        return 1;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
