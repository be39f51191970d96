package app.di2;

import providers.SettingsProvider;

/**
 * Supplies SettingsProvider from createUserAgent. The module is asked again on every get, and
 * nothing is kept in this factory.
 */
public final class SettingsProviderFactory implements dagger.internal.Factory<SettingsProvider> {
    private final NetworkProvidersModule module;

    public SettingsProviderFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static SettingsProviderFactory create(NetworkProvidersModule networkProvidersModule) {
        return new SettingsProviderFactory(networkProvidersModule);
    }

    public static SettingsProvider provideInstance(NetworkProvidersModule networkProvidersModule) {
        return (SettingsProvider) dagger.internal.Preconditions.e(networkProvidersModule.createUserAgent());
    }

    @Override
    public SettingsProvider get() {
        return provideInstance(this.module);
    }
}
