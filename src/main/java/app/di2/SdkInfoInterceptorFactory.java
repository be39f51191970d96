/*
 * Builds an SdkInfoInterceptor from NetworkProvidersModule.createSdkInfo, which takes no
 * arguments, so this factory depends on the module alone.
 */
package app.di2;

import interceptors.SdkInfoInterceptor;

/**
 * Supplies SdkInfoInterceptor from createSdkInfo. The module is called again on every get, and
 * nothing is kept here.
 */
public final class SdkInfoInterceptorFactory implements dagger.internal.Factory<SdkInfoInterceptor> {
    private final NetworkProvidersModule module;

    /**
     * The only dependency; no provider is needed because createSdkInfo has no inputs.
     */
    public SdkInfoInterceptorFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static SdkInfoInterceptorFactory create(NetworkProvidersModule networkProvidersModule) {
        return new SdkInfoInterceptorFactory(networkProvidersModule);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if createSdkInfo returns null.
     */
    public static SdkInfoInterceptor provideInstance(NetworkProvidersModule networkProvidersModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createSdkInfo());
    }

    @Override
    public SdkInfoInterceptor get() {
        return provideInstance(this.module);
    }
}
