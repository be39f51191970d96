package app.di2;

import interceptors.SdkInfoInterceptor;

/**
 * Supplies SdkInfoInterceptor from createSdkInfo. The module is called again on every get, and
 * nothing is kept here.
 */
public final class SessionProviderFactory implements dagger.internal.Factory<SdkInfoInterceptor> {
    private final NetworkProvidersModule module;

    public SessionProviderFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static SessionProviderFactory create(NetworkProvidersModule networkProvidersModule) {
        return new SessionProviderFactory(networkProvidersModule);
    }

    public static SdkInfoInterceptor provideInstance(NetworkProvidersModule networkProvidersModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createSdkInfo());
    }

    @Override
    public SdkInfoInterceptor get() {
        return provideInstance(this.module);
    }
}
