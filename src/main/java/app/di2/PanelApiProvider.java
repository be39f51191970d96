/*
 * Exposes ApiServiceModule.providePanelApi through dagger.internal.Factory by pairing the module
 * with a Retrofit provider.
 */
package app.di2;

import app.nortera.PanelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for PanelApi, built by ApiServiceModule.providePanelApi. No instance is held, so each
 * get() returns whatever the module builds then.
 */
public final class PanelApiProvider implements Factory<PanelApi> {
    private final ApiServiceModule module;

    /**
     * Resolved at each get, so the Retrofit used is whatever the provider returns at that moment.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public PanelApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PanelApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new PanelApiProvider(module, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if providePanelApi returns null.
     */
    public static PanelApi provideVdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providePanelApi(retrofit));
    }

    @Override
    public PanelApi get() {
        return provideVdService(module, retrofitProvider.get());
    }
}
