package app.coupon.list;

import app.coupon.Coupon;

import coupons.CouponExpiry;

import gk.a_2;

import handler.JobHandler;

import tj.v_2;

import xb.d_2;

public final class CouponListAdapter extends d_2<CouponListItem> {
    public static final Companion Companion = new Companion();

    public CouponListAdapter(CouponExpiry dateHelper, JobHandler<Coupon> clickCallback, JobHandler<Coupon> addCallback,
            a_2<v_2> sortingCallback, boolean showExpiring) {
        // Coupon rows and the sorting header each get their own delegate, and CouponDiffCallback
        // compares list updates.
        super(new CouponDiffCallback(),
                CouponAdapterDelegates.createCouponDelegate(dateHelper, clickCallback, addCallback, showExpiring),
                CouponAdapterDelegates.createSortingDelegate(sortingCallback));
    }

    /**
     * Sorting headers map to 2 and every other item to 1, so a new item subtype would be typed as
     * a coupon row.
     */
    public final int getItemType(int position) {
        if (e().get(position) instanceof CouponListItem.SortingSectionItem) {
            return 2;
        }
        return 1;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
