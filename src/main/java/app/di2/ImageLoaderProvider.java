package app.di2;

import android.content.Context;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Each get() creates a new b6.b_2 from the current Context and b6.a_2, with the fixed size 120000L
 * from createPicassoCache. No instance is kept here between calls.
 */
public final class ImageLoaderProvider implements b_2<b6.b_2> {
    private final NetworkProvidersModule networkModule;

    private final a_2<Context> contextProvider;

    private final a_2<b6.a_2> cacheConfigProvider;

    public ImageLoaderProvider(NetworkProvidersModule networkModule, a_2<Context> contextProvider,
                               a_2<b6.a_2> cacheConfigProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
        this.cacheConfigProvider = cacheConfigProvider;
    }

    public static ImageLoaderProvider create(NetworkProvidersModule networkModule,
                                             a_2<Context> contextProvider, a_2<b6.a_2> cacheConfigProvider) {
        return new ImageLoaderProvider(networkModule, contextProvider, cacheConfigProvider);
    }

    public static b6.b_2 provideImageLoader(NetworkProvidersModule instance,
                                                        Context context, b6.a_2 settings) {
        return d_2.e(instance.createPicassoCache(context, settings));
    }

    @Override
    public b6.b_2 get() {
        return provideImageLoader(networkModule, contextProvider.get(), cacheConfigProvider.get());
    }
}
