package app.coupon.root;

import androidx.lifecycle.r0_2;

import oj.a_2;

public final class CouponsFragment_MembersInjector implements a_2<CouponListFragment> {

    public CouponsFragment_MembersInjector() {
    }

    /**
     * Writes the field directly, so factory must stay reachable from this package.
     */
    public static void injectViewModelFactory(CouponListFragment instance, r0_2.b_2 factory) {
        instance.factory = factory;
    }
}
