/*
 * Wraps ApiServiceModule.provideNortetroService as a dagger.internal.Factory; the static
 * provideOeService holds the only call into the module, and get just supplies its Retrofit.
 */
package app.di2;

import app.nortetro.api.NortetroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for NortetroService, built by ApiServiceModule.provideNortetroService. Every get() fetches
 * the retrofit2.Retrofit argument again and holds no instance.
 */
public final class NortetroServiceProvider implements Factory<NortetroService> {
    private final ApiServiceModule module;

    /**
     * Kept as a Provider so that no Retrofit is needed when the factory is built.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public NortetroServiceProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NortetroServiceProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new NortetroServiceProvider(module, retrofitProvider);
    }

    /**
     * A null from provideNortetroService makes checkNotNullFromProvides throw
     * NullPointerException, so callers never see null.
     */
    public static NortetroService provideOeService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideNortetroService(retrofit));
    }

    @Override
    public NortetroService get() {
        return provideOeService(module, retrofitProvider.get());
    }
}
