package app.di2;

import app.coupon.CouponApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for CouponApi, built by ApiServiceModule.provideCouponApi. It keeps no instance, so
 * every get() goes back to the module.
 */
public final class CouponApiProvider implements Factory<CouponApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public CouponApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CouponApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new CouponApiProvider(module, retrofitProvider);
    }

    public static CouponApi provideClient(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCouponApi(retrofit));
    }

    @Override
    public CouponApi get() {
        // The retrofit2.Retrofit argument is fetched again on every get() and is never stored here.
        return provideClient(module, retrofitProvider.get());
    }
}
