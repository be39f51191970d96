package app.di2;

import providers.SessionProvider;

/**
 * Supplies SessionProvider from createSdkInfo. The module is called again on every get, and
 * nothing is kept here.
 */
public final class SessionProviderFactory implements dagger.internal.Factory<SessionProvider> {
    private final NetworkProvidersModule module;

    public SessionProviderFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static SessionProviderFactory create(NetworkProvidersModule networkProvidersModule) {
        return new SessionProviderFactory(networkProvidersModule);
    }

    public static SessionProvider provideInstance(NetworkProvidersModule networkProvidersModule) {
        return (SessionProvider) dagger.internal.Preconditions.e(networkProvidersModule.createSdkInfo());
    }

    @Override
    public SessionProvider get() {
        return provideInstance(this.module);
    }
}
