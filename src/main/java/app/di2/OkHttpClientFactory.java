/*
 * Turns an OkHttpClient.Builder into an OkHttpClient through NetworkProvidersModule.buildClient.
 * It fetches a builder from its provider on each get and rejects a null client through
 * checkNotNullFromProvides.
 */
package app.di2;

import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final Provider<OkHttpClient.Builder> builderProvider;
    private final NetworkProvidersModule module;

    public OkHttpClientFactory(NetworkProvidersModule networkProvidersModule, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = networkProvidersModule;
        this.builderProvider = builderProvider;
    }

    public static OkHttpClientFactory create(NetworkProvidersModule networkProvidersModule, Provider<OkHttpClient.Builder> builderProvider) {
        return new OkHttpClientFactory(networkProvidersModule, builderProvider);
    }

    public static OkHttpClient provideInstance(NetworkProvidersModule networkProvidersModule, OkHttpClient.Builder builder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.buildClient(builder));
    }

    @Override
    public OkHttpClient get() {
        // The builder provider is called on every get and no client is kept here, so the client is
        // only as shared as the provider and buildClient make it.
        return provideInstance(this.module, this.builderProvider.get());
    }
}
