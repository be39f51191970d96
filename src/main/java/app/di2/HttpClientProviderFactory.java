/*
 * Adapts NetworkProvidersModule.createDiscoveryService to the dependency-injection factory
 * interface. It keeps the module and two builder providers, and on each get it passes newly
 * fetched builders to the static provideInstance, which rejects a null result.
 */
package app.di2;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import api.CountryApi;
import javax.inject.Provider;

/**
 * Despite its name, this supplies CountryApi from createDiscoveryService, built from a Retrofit.Builder
 * builder and an OkHttpClient.Builder.
 */
public final class HttpClientProviderFactory implements dagger.internal.Factory<CountryApi> {
    private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    private final NetworkProvidersModule module;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * The parameter order, with the Retrofit.Builder provider before the OkHttpClient.Builder
     * provider, matches create and the order that get uses.
     */
    public HttpClientProviderFactory(NetworkProvidersModule networkProvidersModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
        this.module = networkProvidersModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    }

    public static HttpClientProviderFactory create(NetworkProvidersModule networkProvidersModule, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
        return new HttpClientProviderFactory(networkProvidersModule, retrofitBuilderProvider, okHttpClientBuilderProvider);
    }

    /**
     * builder is the Retrofit.Builder and builder2 is the OkHttpClient.Builder. Their types
     * differ, so swapping them in a call would not compile.
     */
    public static CountryApi provideInstance(NetworkProvidersModule networkProvidersModule, Retrofit.Builder builder, OkHttpClient.Builder builder2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createDiscoveryService(builder, builder2));
    }

    @Override
    public CountryApi get() {
        // Both builders are fetched from their providers on every get, the Retrofit.Builder builder first.
        return provideInstance(this.module, this.retrofitBuilderProvider.get(), this.okHttpClientBuilderProvider.get());
    }
}
