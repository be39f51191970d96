package app.di2;

import providers.ConfigProvider;

/**
 * Returns the result of createConfigProvider directly, without the dagger.internal.Preconditions.e call most providers
 * here make. The module is called on every get.
 */
public final class ConfigProviderFactory implements dagger.internal.Factory<ConfigProvider> {
    private final NetworkProvidersModule module;

    public ConfigProviderFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static ConfigProviderFactory create(NetworkProvidersModule networkProvidersModule) {
        return new ConfigProviderFactory(networkProvidersModule);
    }

    public static ConfigProvider provideInstance(NetworkProvidersModule networkProvidersModule) {
        return networkProvidersModule.createConfigProvider();
    }

    @Override
    public ConfigProvider get() {
        return provideInstance(this.module);
    }
}
