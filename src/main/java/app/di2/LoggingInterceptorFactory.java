/*
 * Supplies the HttpLoggingInterceptor returned by NetworkProvidersModule.provideNoLogging. It asks
 * the module again on every get and keeps nothing itself.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Has no provider fields, so get needs no other dependency to be ready first.
 */
public final class LoggingInterceptorFactory implements dagger.internal.Factory<HttpLoggingInterceptor> {
    private final NetworkProvidersModule module;

    public LoggingInterceptorFactory(NetworkProvidersModule networkProvidersModule) {
        this.module = networkProvidersModule;
    }

    public static LoggingInterceptorFactory create(NetworkProvidersModule networkProvidersModule) {
        return new LoggingInterceptorFactory(networkProvidersModule);
    }

    public static HttpLoggingInterceptor provideInstance(NetworkProvidersModule networkProvidersModule) {
        return networkProvidersModule.provideNoLogging();
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideInstance(this.module);
    }
}
