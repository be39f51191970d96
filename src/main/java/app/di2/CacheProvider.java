/*
 * Dagger factory that builds the OkHttp response cache through NetworkProvidersModule.createCache,
 * taking a Context from its provider on each get(). Nothing is stored here, so every get()
 * constructs a new Cache over the app cache directory.
 */
package app.di2;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheProvider implements Factory<Cache> {
    private final NetworkProvidersModule networkModule;

    private final Provider<Context> contextProvider;

    public CacheProvider(NetworkProvidersModule networkModule, Provider<Context> contextProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
    }

    public static CacheProvider create(NetworkProvidersModule networkModule,
                                       Provider<Context> contextProvider) {
        return new CacheProvider(networkModule, contextProvider);
    }

    public static Cache provideCache(NetworkProvidersModule instance, Context context) {
        // A null result from createCache fails here with a NullPointerException, so get() never
        // yields null.
        return Preconditions.checkNotNullFromProvides(instance.createCache(context));
    }

    @Override
    public Cache get() {
        return provideCache(networkModule, contextProvider.get());
    }
}
