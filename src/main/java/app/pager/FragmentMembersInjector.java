package app.pager;

import app.coupon.CouponRepository;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<CouponDetailFragment> {

    /**
     * Assigns the coupon repository straight into the fragment's field.
     */
    public static void injectService(CouponDetailFragment detailFragment, CouponRepository service) {
        detailFragment.couponRepository = service;
    }
}
