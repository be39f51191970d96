package app.pager;

import javax.inject.Provider;

import app.coupon.CouponRepository;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<CouponDetailFragment> {
    private final Provider<CouponRepository> serviceProvider;

    public FragmentMembersInjector(Provider<CouponRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(CouponDetailFragment instance) {
        injectService(instance, serviceProvider.get());
    }

    /**
     * Assigns the coupon repository straight into the fragment's field.
     */
    public static void injectService(CouponDetailFragment detailFragment, CouponRepository service) {
        detailFragment.couponRepository = service;
    }
}
