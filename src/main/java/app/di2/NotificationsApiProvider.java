/*
 * Turns ApiServiceModule.provideNotificationsApi into a dagger.internal.Factory. create, the
 * constructor and get carry the module and the Retrofit provider to the static provideOdService.
 */
package app.di2;

import cashback.NotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for NotificationsApi, built by ApiServiceModule.provideNotificationsApi. Every get() fetches the
 * retrofit2.Retrofit argument again and keeps no result.
 */
public final class NotificationsApiProvider implements Factory<NotificationsApi> {
    private final ApiServiceModule module;

    /**
     * Looked up at every get, never in the constructor.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public NotificationsApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NotificationsApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new NotificationsApiProvider(module, retrofitProvider);
    }

    /**
     * Static path for a caller that holds its own Retrofit; a null result from the module is
     * rejected with a NullPointerException.
     */
    public static NotificationsApi provideOdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi(retrofit));
    }

    @Override
    public NotificationsApi get() {
        return provideOdService(module, retrofitProvider.get());
    }
}
