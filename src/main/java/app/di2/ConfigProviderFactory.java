package app.di2;

import interceptors.HttpLogInterceptor;

/**
 * Returns the result of createConfigProvider directly, without the dagger.internal.Preconditions.e call most providers
 * here make. The module is called on every get.
 */
public final class ConfigProviderFactory implements dagger.internal.Factory<HttpLogInterceptor> {
    private final NetworkProvidersModule module;

    public ConfigProviderFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static ConfigProviderFactory create(NetworkProvidersModule networkProvidersModule) {
        return new ConfigProviderFactory(networkProvidersModule);
    }

    public static HttpLogInterceptor provideInstance(NetworkProvidersModule networkProvidersModule) {
        return networkProvidersModule.createLoggingInterceptor();
    }

    @Override
    public HttpLogInterceptor get() {
        return provideInstance(this.module);
    }
}
