package app.pager;

import app.coupon.CouponRepository;

import oj.a_2;

public final class FragmentMembersInjector implements a_2<CouponDetailFragment> {

    /**
     * Assigns the coupon repository straight into the fragment's field.
     */
    public static void injectService(CouponDetailFragment detailFragment, CouponRepository service) {
        detailFragment.couponRepository = service;
    }
}
