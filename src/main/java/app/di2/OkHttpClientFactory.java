package app.di2;

import okhttp3.OkHttpClient;
import sj.a_2;

/**
 * Turns the builder into the client through buildClient. A builder is fetched from its provider on
 * each get, and nothing is kept here.
 */
public final class OkHttpClientFactory implements pj.b_2<OkHttpClient> {
    private final a_2<OkHttpClient.Builder> builderProvider;
    private final NetworkProvidersModule module;

    public OkHttpClientFactory(NetworkProvidersModule networkProvidersModule, a_2<OkHttpClient.Builder> provider) {
        this.module = networkProvidersModule;
        this.builderProvider = provider;
    }

    public static OkHttpClientFactory create(NetworkProvidersModule networkProvidersModule, a_2<OkHttpClient.Builder> provider) {
        return new OkHttpClientFactory(networkProvidersModule, provider);
    }

    public static OkHttpClient provideInstance(NetworkProvidersModule networkProvidersModule, OkHttpClient.Builder builder) {
        return (OkHttpClient) pj.d_2.e(networkProvidersModule.buildClient(builder));
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(this.module, this.builderProvider.get());
    }
}
