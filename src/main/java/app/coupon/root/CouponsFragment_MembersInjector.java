/*
 * Injects a ViewModelProvider.Factory into CouponListFragment. On each call, injectMembers pulls
 * one factory from the provider and passes it to injectViewModelFactory, which writes the
 * fragment's factory field.
 */
package app.coupon.root;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CouponsFragment_MembersInjector implements MembersInjector<CouponListFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CouponsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CouponListFragment instance) {
        // The provider is read at injection time, not in the constructor, so each injected
        // fragment gets whatever the provider returns at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(CouponListFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
