/*
 * Supplies ProvinceApi by calling ApiServiceModule.provideProvinceApi with a Retrofit taken from
 * its provider; create and the constructor only store the two inputs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.ProvinceApi;

import javax.inject.Provider;

/**
 * Factory for ProvinceApi, built by ApiServiceModule.provideProvinceApi. Nothing is cached, so
 * each get() asks the module again.
 */
public final class ProvinceApiProvider implements Factory<ProvinceApi> {
    private final ApiServiceModule module;

    /**
     * Not used until get, so constructing the factory does no Retrofit lookup.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvinceApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ProvinceApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvinceApiProvider(module, retrofitProvider);
    }

    /**
     * Static path that needs no factory; a null from the module becomes a NullPointerException.
     */
    public static ProvinceApi provideSoService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideProvinceApi(retrofit));
    }

    @Override
    public ProvinceApi get() {
        return provideSoService(module, retrofitProvider.get());
    }
}
