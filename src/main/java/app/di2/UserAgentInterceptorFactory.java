package app.di2;

import interceptors.UserAgentInterceptor;

/**
 * Supplies UserAgentInterceptor from createUserAgent. The module is asked again on every get, and
 * nothing is kept in this factory.
 */
public final class UserAgentInterceptorFactory implements dagger.internal.Factory<UserAgentInterceptor> {
    private final NetworkProvidersModule module;

    public UserAgentInterceptorFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static UserAgentInterceptorFactory create(NetworkProvidersModule networkProvidersModule) {
        return new UserAgentInterceptorFactory(networkProvidersModule);
    }

    public static UserAgentInterceptor provideInstance(NetworkProvidersModule networkProvidersModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createUserAgent());
    }

    @Override
    public UserAgentInterceptor get() {
        return provideInstance(this.module);
    }
}
