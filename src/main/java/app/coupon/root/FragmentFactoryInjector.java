package app.coupon.root;

import coupon.onboarding.CouponShowcaseOnboarding;

import dagger.MembersInjector;

public final class FragmentFactoryInjector implements MembersInjector<CouponsFragment> {
    /**
     * Writes the field directly, so showcase must stay reachable from this package.
     */
    public static void injectFactory(CouponsFragment instance, CouponShowcaseOnboarding showcase) {
        instance.showcase = showcase;
    }
}
