/*
 * Dagger factory that creates a new SecurityProviderInterceptor around a freshly fetched Context
 * on each get(), without going through NetworkProvidersModule.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityInterceptorProvider implements Factory<SecurityProviderInterceptor> {
    private final Provider<Context> contextProvider;

    public SecurityInterceptorProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SecurityInterceptorProvider create(Provider<Context> contextProvider) {
        return new SecurityInterceptorProvider(contextProvider);
    }

    /**
     * No null check is applied; the constructor keeps the given context as is.
     */
    public static SecurityProviderInterceptor provideSecurityInterceptor(Context context) {
        return new SecurityProviderInterceptor(context);
    }

    @Override
    public SecurityProviderInterceptor get() {
        return provideSecurityInterceptor(contextProvider.get());
    }
}
