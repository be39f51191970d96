package app.di2;

import android.content.Context;

import okhttp3.Cache;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Every get() builds a new Cache on the same directory. Two open Cache objects must not share a
 * directory, so this should be resolved only once per process.
 */
public final class CacheProvider implements b_2<Cache> {
    private final NetworkProvidersModule networkModule;

    private final a_2<Context> contextProvider;

    public CacheProvider(NetworkProvidersModule networkModule, a_2<Context> contextProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
    }

    public static CacheProvider create(NetworkProvidersModule networkModule,
                                       a_2<Context> contextProvider) {
        return new CacheProvider(networkModule, contextProvider);
    }

    public static Cache provideCache(NetworkProvidersModule instance, Context context) {
        return d_2.e(instance.createCache(context));
    }

    @Override
    public Cache get() {
        return provideCache(networkModule, contextProvider.get());
    }
}
