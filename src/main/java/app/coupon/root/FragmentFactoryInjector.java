/*
 * Sets the showcase onboarding field on CouponsFragment. injectMembers takes one value from the
 * provider per call, and injectShowcase assigns it.
 */
package app.coupon.root;

import javax.inject.Provider;

import coupon.onboarding.CouponShowcaseOnboarding;

import dagger.MembersInjector;

public final class FragmentFactoryInjector implements MembersInjector<CouponsFragment> {
    private final Provider<CouponShowcaseOnboarding> showcaseProvider;

    public FragmentFactoryInjector(Provider<CouponShowcaseOnboarding> showcaseProvider) {
        this.showcaseProvider = showcaseProvider;
    }

    @Override
    public void injectMembers(CouponsFragment instance) {
        injectShowcase(instance, showcaseProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null from the provider is stored as is.
     */
    public static void injectShowcase(CouponsFragment instance, CouponShowcaseOnboarding showcase) {
        instance.showcase = showcase;
    }
}
