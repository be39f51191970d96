/*
 * Dagger factory that builds a new CouponRepository from three injected providers on each request.
 */
package app.coupon;

import dagger.internal.Factory;

import location.LocationStore;

import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<CouponRepository> {
    private final Provider<CouponApi> couponApiProvider;
    private final Provider<app.coupons.CouponCart> couponCacheProvider;
    private final Provider<LocationStore> locationStoreProvider;

    public CouponRepositoryFactory(Provider<CouponApi> couponApiProvider, Provider<app.coupons.CouponCart> couponCacheProvider, Provider<LocationStore> locationStoreProvider) {
        this.couponApiProvider = couponApiProvider;
        this.couponCacheProvider = couponCacheProvider;
        this.locationStoreProvider = locationStoreProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static CouponRepositoryFactory create(Provider<CouponApi> couponApiProvider, Provider<app.coupons.CouponCart> couponCacheProvider, Provider<LocationStore> locationStoreProvider) {
        return new CouponRepositoryFactory(couponApiProvider, couponCacheProvider, locationStoreProvider);
    }

    /**
     * Builds from dependencies that are already resolved; the repository constructor rejects any
     * null by parameter name.
     */
    public static CouponRepository newRepository(CouponApi couponApi, app.coupons.CouponCart couponCart, LocationStore locationStore) {
        return new CouponRepository(couponApi, couponCart, locationStore);
    }

    @Override
    public CouponRepository get() {
        // Each call asks all three providers again and returns a new repository, so two calls give
        // two repositories.
        return newRepository(this.couponApiProvider.get(), this.couponCacheProvider.get(), this.locationStoreProvider.get());
    }
}
