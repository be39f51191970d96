/*
 * Supplies a CouponDetailFragment with its CouponRepository. injectMembers takes one repository
 * from the provider on each call and writes it straight into the fragment's couponRepository field
 * through the static setter, which a caller can also use directly with a repository it already
 * holds.
 */
package app.pager;

import javax.inject.Provider;

import app.coupon.CouponRepository;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<CouponDetailFragment> {
    private final Provider<CouponRepository> couponRepositoryProvider;

    public FragmentMembersInjector(Provider<CouponRepository> couponRepositoryProvider) {
        this.couponRepositoryProvider = couponRepositoryProvider;
    }

    @Override
    public void injectMembers(CouponDetailFragment instance) {
        injectCouponRepository(instance, couponRepositoryProvider.get());
    }

    public static void injectCouponRepository(CouponDetailFragment detailFragment, CouponRepository couponRepository) {
        detailFragment.couponRepository = couponRepository;
    }
}
