/*
 * Bridges ApiServiceModule.provideCashbackApi into a dagger.internal.Factory. get and the static
 * provideYdService share one path, so both apply the same null check.
 */
package app.di2;

import app.features.CashbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for CashbackApi, built by ApiServiceModule.provideCashbackApi. The retrofit2.Retrofit argument is
 * fetched on every get() and nothing is kept here.
 */
public final class CashbackApiProvider implements Factory<CashbackApi> {
    private final ApiServiceModule module;

    /**
     * Kept as a Provider, so the Retrofit is looked up at each get rather than when this object is
     * built.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public CashbackApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CashbackApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new CashbackApiProvider(module, retrofitProvider);
    }

    /**
     * Usable with a Retrofit already in hand; a null from provideCashbackApi makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static CashbackApi provideYdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCashbackApi(retrofit));
    }

    @Override
    public CashbackApi get() {
        return provideYdService(module, retrofitProvider.get());
    }
}
