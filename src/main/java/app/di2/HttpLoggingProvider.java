/*
 * Dagger factory that wraps an HttpLoggingInterceptor from its provider into an HttpLogInterceptor
 * through NetworkProvidersModule.wrapLoggingInterceptor, once per get().
 */
package app.di2;

import interceptors.HttpLogInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpLoggingProvider implements Factory<HttpLogInterceptor> {
    private final NetworkProvidersModule networkModule;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public HttpLoggingProvider(NetworkProvidersModule networkModule, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.networkModule = networkModule;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    /**
     * Unlike the other factories here, the result is not passed through Preconditions, so a null
     * source interceptor yields null, and createHttpClientBuilder then leaves that logger out of
     * the client.
     */
    public static HttpLogInterceptor provide(NetworkProvidersModule networkModule, HttpLoggingInterceptor httpLoggingInterceptor) {
        return networkModule.wrapLoggingInterceptor(httpLoggingInterceptor);
    }


    public static HttpLoggingProvider create(NetworkProvidersModule networkModule, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new HttpLoggingProvider(networkModule, loggingInterceptorProvider);
    }

    @Override
    public HttpLogInterceptor get() {
        return provide(networkModule, loggingInterceptorProvider.get());
    }
}
