package app.di2;

import android.content.Context;

import app.di6.b_2;

import sj.a_2;

/**
 * Creates a new SecurityProviderInterceptor on every get(), using the Context fetched at that
 * moment. Nothing is cached here.
 */
public final class SecurityInterceptorProvider implements b_2<SecurityProviderInterceptor> {
    private final a_2<Context> contextProvider;

    public SecurityInterceptorProvider(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SecurityInterceptorProvider create(a_2<Context> contextProvider) {
        return new SecurityInterceptorProvider(contextProvider);
    }

    public static SecurityProviderInterceptor provideSecurityInterceptor(Context context) {
        return new SecurityProviderInterceptor(context);
    }

    @Override
    public SecurityProviderInterceptor get() {
        return provideSecurityInterceptor(contextProvider.get());
    }
}
