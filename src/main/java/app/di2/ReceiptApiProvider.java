/*
 * Presents ApiServiceModule.provideReceiptApi as a dagger.internal.Factory; get takes a Retrofit
 * from the provider and passes it, with the module, to the static provideXdService.
 */
package app.di2;

import app.receipt.ReceiptApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ReceiptApi, built by ApiServiceModule.provideReceiptApi. Each get() goes back to the
 * module, since no instance is stored.
 */
public final class ReceiptApiProvider implements Factory<ReceiptApi> {
    private final ApiServiceModule module;

    /**
     * A Provider, so each get can receive a different Retrofit if the provider hands one out.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ReceiptApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ReceiptApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ReceiptApiProvider(module, retrofitProvider);
    }

    /**
     * A null from provideReceiptApi is rejected here with a NullPointerException instead of being
     * returned.
     */
    public static ReceiptApi provideXdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideReceiptApi(retrofit));
    }

    @Override
    public ReceiptApi get() {
        return provideXdService(module, retrofitProvider.get());
    }
}
