/*
 * Assembles an OkHttpClient.Builder for dependency injection from a cache and ten interceptor
 * instances. The factory keeps the module and eleven providers. Each get pulls one value from
 * every provider and passes them, with the module, to the static provideInstance, which calls
 * createHttpClientBuilder and rejects a null result. The constructor, create, provideInstance and
 * get all list their arguments in one order: module, cache, user agent, SDK info, header, token
 * refresh, error, metrics, the two HttpLogInterceptor values, logging, then security provider.
 * Keep that order aligned across all four when adding or moving a dependency.
 */
package app.di2;

import app.logging.LoggingInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import interceptors.HeaderInterceptor;
import interceptors.HttpLogInterceptor;
import interceptors.ErrorInterceptor;
import interceptors.SdkInfoInterceptor;
import interceptors.UserAgentInterceptor;
import interceptors.MetricsInterceptor;
import javax.inject.Provider;

public final class OkHttpClientBuilderFactory implements dagger.internal.Factory<OkHttpClient.Builder> {
    /**
     * Supplies the okhttp3.Cache, the only input besides the module that is not an interceptor.
     */
    private final Provider<Cache> cacheProvider;
    /**
     * The first of the two HttpLogInterceptor providers. It fills the ninth constructor parameter
     * and becomes the eighth argument to createHttpClientBuilder.
     */
    private final Provider<HttpLogInterceptor> httpLoggingProvider;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;
    /**
     * The second HttpLogInterceptor provider. It fills the tenth constructor parameter and becomes
     * the ninth createHttpClientBuilder argument, and only that position tells it apart from
     * httpLoggingProvider.
     */
    private final Provider<HttpLogInterceptor> buglyLoggerProvider;
    /**
     * Not a provider: the same module instance serves every get.
     */
    private final NetworkProvidersModule module;
    /**
     * TokenRefreshInterceptor and SecurityProviderInterceptor resolve in this package, while the
     * other interceptor types are imported.
     */
    private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    private final Provider<LoggingInterceptor> loggingInterceptorProvider;
    private final Provider<ErrorInterceptor> errorInterceptorProvider;
    private final Provider<SdkInfoInterceptor> sdkInfoInterceptorProvider;
    /**
     * Comes last in every argument list, right after the logging interceptor.
     */
    private final Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider;
    private final Provider<MetricsInterceptor> metricsInterceptorProvider;
    /**
     * Supplies the first interceptor after the cache in every argument list.
     */
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    /**
     * The parameters come in a different order than the fields are declared, and each one is
     * assigned by name. httpLoggingProvider and buglyLoggerProvider share one type, so swapping them
     * still compiles.
     */
    public OkHttpClientBuilderFactory(NetworkProvidersModule module, Provider<Cache> cacheProvider,
                                      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
                                      Provider<SdkInfoInterceptor> sdkInfoInterceptorProvider,
                                      Provider<HeaderInterceptor> headerInterceptorProvider,
                                      Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
                                      Provider<ErrorInterceptor> errorInterceptorProvider,
                                      Provider<MetricsInterceptor> metricsInterceptorProvider,
                                      Provider<HttpLogInterceptor> httpLoggingProvider,
                                      Provider<HttpLogInterceptor> buglyLoggerProvider,
                                      Provider<LoggingInterceptor> loggingInterceptorProvider,
                                      Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.sdkInfoInterceptorProvider = sdkInfoInterceptorProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.metricsInterceptorProvider = metricsInterceptorProvider;
        this.httpLoggingProvider = httpLoggingProvider;
        this.buglyLoggerProvider = buglyLoggerProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.securityProviderInterceptorProvider = securityProviderInterceptorProvider;
    }

    /**
     * Must pass its arguments to the constructor in the same order. The two HttpLogInterceptor
     * providers are the only pair the compiler cannot tell apart.
     */
    public static OkHttpClientBuilderFactory create(NetworkProvidersModule module,
                                                    Provider<Cache> cacheProvider,
                                                    Provider<UserAgentInterceptor> userAgentInterceptorProvider,
                                                    Provider<SdkInfoInterceptor> sdkInfoInterceptorProvider,
                                                    Provider<HeaderInterceptor> headerInterceptorProvider,
                                                    Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
                                                    Provider<ErrorInterceptor> errorInterceptorProvider,
                                                    Provider<MetricsInterceptor> metricsInterceptorProvider,
                                                    Provider<HttpLogInterceptor> httpLoggingProvider,
                                                    Provider<HttpLogInterceptor> buglyLoggerProvider,
                                                    Provider<LoggingInterceptor> loggingInterceptorProvider,
                                                    Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider) {
        // Forwards its parameters in declaration order, so each constructor parameter receives the
        // value of the same name.
        return new OkHttpClientBuilderFactory(
            module,
            cacheProvider,
            userAgentInterceptorProvider,
            sdkInfoInterceptorProvider,
            headerInterceptorProvider,
            tokenRefreshInterceptorProvider,
            errorInterceptorProvider,
            metricsInterceptorProvider,
            httpLoggingProvider,
            buglyLoggerProvider,
            loggingInterceptorProvider,
            securityProviderInterceptorProvider
        );
    }

    /**
     * Static, so a builder can be made from plain values without the factory or any Provider. get
     * is one caller.
     */
    public static OkHttpClient.Builder provideInstance(NetworkProvidersModule module, Cache cache,
                                                       UserAgentInterceptor userAgentInterceptor,
                                                       SdkInfoInterceptor sdkInfoInterceptor,
                                                       HeaderInterceptor headerInterceptor,
                                                       TokenRefreshInterceptor tokenRefreshInterceptor,
                                                       ErrorInterceptor errorInterceptor,
                                                       MetricsInterceptor metricsInterceptor,
                                                       HttpLogInterceptor httpLogging,
                                                       HttpLogInterceptor buglyLogger,
                                                       LoggingInterceptor loggingInterceptor,
                                                       SecurityProviderInterceptor securityProviderInterceptor) {
        // The argument order has to match createHttpClientBuilder. Every other argument differs in
        // type, but httpLogging and buglyLogger can be swapped without an error.
        OkHttpClient.Builder builder = module.createHttpClientBuilder(cache, userAgentInterceptor, sdkInfoInterceptor, headerInterceptor, tokenRefreshInterceptor,
            errorInterceptor, metricsInterceptor, httpLogging, buglyLogger, loggingInterceptor, securityProviderInterceptor);
        // checkNotNullFromProvides throws NullPointerException if createHttpClientBuilder returns
        // null, so get never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(builder);
    }

    /**
     * Each call invokes createHttpClientBuilder again, and this factory keeps no builder between
     * calls.
     */
    @Override
    public OkHttpClient.Builder get() {
        // Java evaluates arguments left to right, so the providers are called in this order,
        // starting with the cache. If one throws, the later providers are not called and no
        // builder is made. This factory caches nothing, so whether values repeat between calls
        // depends on the providers.
        return provideInstance(module, cacheProvider.get(), userAgentInterceptorProvider.get(), sdkInfoInterceptorProvider.get(), headerInterceptorProvider.get(), tokenRefreshInterceptorProvider.get(),
            errorInterceptorProvider.get(), metricsInterceptorProvider.get(), httpLoggingProvider.get(), buglyLoggerProvider.get(), loggingInterceptorProvider.get(), securityProviderInterceptorProvider.get());
    }
}
