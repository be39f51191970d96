/*
 * Produces a Retrofit for the API provide methods. get pulls a Retrofit.Builder and an
 * OkHttpClient from their providers, and NetworkProvidersModule.buildApiService combines them.
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package app.di2;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Joins a Retrofit.Builder builder and an OkHttpClient through buildApiService. Each get fetches both
 * again, builder first. Every provide method in ApiServiceModule takes the resulting Retrofit.
 */
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final NetworkProvidersModule module;

    public RetrofitFactory(NetworkProvidersModule networkProvidersModule, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = networkProvidersModule;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    public static RetrofitFactory create(NetworkProvidersModule networkProvidersModule, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(networkProvidersModule, builderProvider, clientProvider);
    }

    /**
     * Static, so callers that already hold a builder and a client can build the Retrofit without
     * providers.
     */
    public static Retrofit provideInstance(NetworkProvidersModule networkProvidersModule, Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.buildApiService(builder, okHttpClient));
    }

    @Override
    public Retrofit get() {
        // No Retrofit is kept here, so each get yields whatever buildApiService returns for the
        // newly fetched pair.
        return provideInstance(this.module, this.builderProvider.get(), this.clientProvider.get());
    }
}
