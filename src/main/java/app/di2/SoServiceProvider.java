package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.ProvinceApi;

import javax.inject.Provider;

/**
 * Factory for ProvinceApi, built by ApiServiceModule.provideExchangeApi. Nothing is cached, so
 * each get() asks the module again.
 */
public final class SoServiceProvider implements Factory<ProvinceApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public SoServiceProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SoServiceProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new SoServiceProvider(module, retrofitProvider);
    }

    public static ProvinceApi provideSoService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideExchangeApi(retrofit));
    }

    @Override
    public ProvinceApi get() {
        return provideSoService(module, retrofitProvider.get());
    }
}
