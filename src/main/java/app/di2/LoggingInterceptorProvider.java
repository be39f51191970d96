/*
 * Produces a LoggingInterceptor by passing a Context and a RetentionSettings from their providers
 * to NetworkProvidersModule.createPicassoCache. provideImageLoader is the static path, and get
 * resolves both providers before calling it.
 */
package app.di2;

import android.content.Context;

import app.logging.LoggingInterceptor;
import app.logging.RetentionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() creates a new LoggingInterceptor from the current Context and RetentionSettings, with the fixed size 120000L
 * from createPicassoCache. No instance is kept here between calls.
 */
public final class LoggingInterceptorProvider implements Factory<LoggingInterceptor> {
    /**
     * Supplies createPicassoCache; this factory adds nothing to what that method builds.
     */
    private final NetworkProvidersModule networkModule;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the RetentionSettings passed as the second argument to createPicassoCache.
     */
    private final Provider<RetentionSettings> cacheConfigProvider;

    public LoggingInterceptorProvider(NetworkProvidersModule networkModule, Provider<Context> contextProvider,
                               Provider<RetentionSettings> cacheConfigProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
        this.cacheConfigProvider = cacheConfigProvider;
    }

    public static LoggingInterceptorProvider create(NetworkProvidersModule networkModule,
                                             Provider<Context> contextProvider, Provider<RetentionSettings> cacheConfigProvider) {
        return new LoggingInterceptorProvider(networkModule, contextProvider, cacheConfigProvider);
    }

    /**
     * Static, so a caller that already has both arguments can skip the providers.
     */
    public static LoggingInterceptor provideImageLoader(NetworkProvidersModule instance,
                                                        Context context, RetentionSettings settings) {
        // A null from createPicassoCache is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.createPicassoCache(context, settings));
    }

    @Override
    public LoggingInterceptor get() {
        // contextProvider is resolved before cacheConfigProvider, because Java evaluates arguments
        // left to right; both are fetched again on each call.
        return provideImageLoader(networkModule, contextProvider.get(), cacheConfigProvider.get());
    }
}
