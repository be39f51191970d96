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

/**
 * Supplies the OkHttpClient.Builder made by createHttpClientBuilder from the module plus eleven
 * dependencies.
 */
public final class OkHttpClientBuilderFactory implements dagger.internal.Factory<OkHttpClient.Builder> {
    private final Provider<Cache> cacheProvider;
    private final Provider<HttpLogInterceptor> configProvider;
    private final Provider<HeaderInterceptor> authProvider;
    private final Provider<HttpLogInterceptor> fallbackConfigProvider;
    private final NetworkProvidersModule module;
    private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    private final Provider<LoggingInterceptor> loggingInterceptorProvider;
    private final Provider<ErrorInterceptor> headerProvider;
    private final Provider<SdkInfoInterceptor> sessionProvider;
    private final Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider;
    private final Provider<MetricsInterceptor> timeoutProvider;
    private final Provider<UserAgentInterceptor> settingsProvider;

    /**
     * The parameters come in a different order than the fields are declared, and each one is
     * assigned by name. configProvider and fallbackConfigProvider share one type, so swapping them
     * still compiles.
     */
    public OkHttpClientBuilderFactory(NetworkProvidersModule module, Provider<Cache> cacheProvider,
                                      Provider<UserAgentInterceptor> settingsProvider,
                                      Provider<SdkInfoInterceptor> sessionProvider,
                                      Provider<HeaderInterceptor> authProvider,
                                      Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
                                      Provider<ErrorInterceptor> headerProvider,
                                      Provider<MetricsInterceptor> timeoutProvider,
                                      Provider<HttpLogInterceptor> configProvider,
                                      Provider<HttpLogInterceptor> fallbackConfigProvider,
                                      Provider<LoggingInterceptor> loggingInterceptorProvider,
                                      Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
        this.headerProvider = headerProvider;
        this.timeoutProvider = timeoutProvider;
        this.configProvider = configProvider;
        this.fallbackConfigProvider = fallbackConfigProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.securityProviderInterceptorProvider = securityProviderInterceptorProvider;
    }

    /**
     * Must pass its arguments to the constructor in the same order. The two HttpLogInterceptor
     * providers are the only pair the compiler cannot tell apart.
     */
    public static OkHttpClientBuilderFactory create(NetworkProvidersModule module,
                                                    Provider<Cache> cacheProvider,
                                                    Provider<UserAgentInterceptor> settingsProvider,
                                                    Provider<SdkInfoInterceptor> sessionProvider,
                                                    Provider<HeaderInterceptor> authProvider,
                                                    Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
                                                    Provider<ErrorInterceptor> headerProvider,
                                                    Provider<MetricsInterceptor> timeoutProvider,
                                                    Provider<HttpLogInterceptor> configProvider,
                                                    Provider<HttpLogInterceptor> fallbackConfigProvider,
                                                    Provider<LoggingInterceptor> loggingInterceptorProvider,
                                                    Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider) {
        return new OkHttpClientBuilderFactory(
            module,
            cacheProvider,
            settingsProvider,
            sessionProvider,
            authProvider,
            tokenRefreshInterceptorProvider,
            headerProvider,
            timeoutProvider,
            configProvider,
            fallbackConfigProvider,
            loggingInterceptorProvider,
            securityProviderInterceptorProvider
        );
    }

    /**
     * Takes the dependencies directly instead of providers, in the same order as create and the
     * constructor.
     */
    public static OkHttpClient.Builder provideInstance(NetworkProvidersModule module, Cache cache,
                                                       UserAgentInterceptor settingsProvider,
                                                       SdkInfoInterceptor sessionProvider,
                                                       HeaderInterceptor authProvider,
                                                       TokenRefreshInterceptor tokenRefreshInterceptor,
                                                       ErrorInterceptor headerProvider,
                                                       MetricsInterceptor timeoutProvider,
                                                       HttpLogInterceptor configProvider,
                                                       HttpLogInterceptor fallbackConfigProvider,
                                                       LoggingInterceptor loggingInterceptor,
                                                       SecurityProviderInterceptor securityProviderInterceptor) {
        // The argument order has to match createHttpClientBuilder. Every other argument differs in
        // type, but configProvider and fallbackConfigProvider can be swapped without an error.
        OkHttpClient.Builder builder = module.createHttpClientBuilder(cache, settingsProvider, sessionProvider, authProvider, tokenRefreshInterceptor,
            headerProvider, timeoutProvider, configProvider, fallbackConfigProvider, loggingInterceptor, securityProviderInterceptor);
        return dagger.internal.Preconditions.checkNotNullFromProvides(builder);
    }

    @Override
    public OkHttpClient.Builder get() {
        // Every get fetches all eleven dependencies from their providers, left to right, and then
        // asks the module again. This factory keeps no builder between calls.
        return provideInstance(module, cacheProvider.get(), settingsProvider.get(), sessionProvider.get(), authProvider.get(), tokenRefreshInterceptorProvider.get(),
            headerProvider.get(), timeoutProvider.get(), configProvider.get(), fallbackConfigProvider.get(), loggingInterceptorProvider.get(), securityProviderInterceptorProvider.get());
    }
}
