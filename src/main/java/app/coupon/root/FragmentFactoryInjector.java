package app.coupon.root;

import coupon.onboarding.CouponShowcaseOnboarding;

import oj.a_2;

public final class FragmentFactoryInjector implements a_2<CouponsFragment> {
    /**
     * Writes the field directly, so showcase must stay reachable from this package.
     */
    public static void injectFactory(CouponsFragment instance, CouponShowcaseOnboarding showcase) {
        instance.showcase = showcase;
    }
}
