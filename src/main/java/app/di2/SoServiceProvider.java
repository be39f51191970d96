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

    private final Provider<retrofit2.Retrofit> provider;

    public SoServiceProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SoServiceProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> provider) {
        return new SoServiceProvider(module, provider);
    }

    public static ProvinceApi provideSoService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideExchangeApi(retrofit));
    }

    @Override
    public ProvinceApi get() {
        return provideSoService(module, provider.get());
    }
}
