package app.di2;

import ln.t_2;
import okhttp3.OkHttpClient;
import api.CountryApi;
import sj.a_2;

/**
 * Despite its name, this supplies CountryApi from createDiscoveryService, built from a t_2.b_2
 * builder and an OkHttpClient.Builder.
 */
public final class HttpClientProviderFactory implements pj.b_2<CountryApi> {
    private final a_2<OkHttpClient.Builder> okHttpClientBuilderProvider;
    private final NetworkProvidersModule module;
    private final a_2<t_2.b_2> retrofitBuilderProvider;

    public HttpClientProviderFactory(NetworkProvidersModule networkProvidersModule, a_2<t_2.b_2> provider, a_2<OkHttpClient.Builder> provider2) {
        this.module = networkProvidersModule;
        this.retrofitBuilderProvider = provider;
        this.okHttpClientBuilderProvider = provider2;
    }

    public static HttpClientProviderFactory create(NetworkProvidersModule networkProvidersModule, a_2<t_2.b_2> provider, a_2<OkHttpClient.Builder> provider2) {
        return new HttpClientProviderFactory(networkProvidersModule, provider, provider2);
    }

    public static CountryApi provideInstance(NetworkProvidersModule networkProvidersModule, t_2.b_2 builder, OkHttpClient.Builder builder2) {
        return (CountryApi) pj.d_2.e(networkProvidersModule.createDiscoveryService(builder, builder2));
    }

    @Override
    public CountryApi get() {
        // Both builders are fetched from their providers on every get, the t_2.b_2 builder first.
        return provideInstance(this.module, this.retrofitBuilderProvider.get(), this.okHttpClientBuilderProvider.get());
    }
}
