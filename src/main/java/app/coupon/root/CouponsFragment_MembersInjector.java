package app.coupon.root;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CouponsFragment_MembersInjector implements MembersInjector<CouponListFragment> {

    public CouponsFragment_MembersInjector() {
    }

    /**
     * Writes the field directly, so factory must stay reachable from this package.
     */
    public static void injectViewModelFactory(CouponListFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
