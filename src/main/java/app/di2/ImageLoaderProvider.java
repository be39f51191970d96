package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() creates a new b6.b_2 from the current Context and b6.a_2, with the fixed size 120000L
 * from createPicassoCache. No instance is kept here between calls.
 */
public final class ImageLoaderProvider implements Factory<b6.b_2> {
    private final NetworkProvidersModule networkModule;

    private final Provider<Context> contextProvider;

    private final Provider<b6.a_2> cacheConfigProvider;

    public ImageLoaderProvider(NetworkProvidersModule networkModule, Provider<Context> contextProvider,
                               Provider<b6.a_2> cacheConfigProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
        this.cacheConfigProvider = cacheConfigProvider;
    }

    public static ImageLoaderProvider create(NetworkProvidersModule networkModule,
                                             Provider<Context> contextProvider, Provider<b6.a_2> cacheConfigProvider) {
        return new ImageLoaderProvider(networkModule, contextProvider, cacheConfigProvider);
    }

    public static b6.b_2 provideImageLoader(NetworkProvidersModule instance,
                                                        Context context, b6.a_2 settings) {
        return Preconditions.e(instance.createPicassoCache(context, settings));
    }

    @Override
    public b6.b_2 get() {
        return provideImageLoader(networkModule, contextProvider.get(), cacheConfigProvider.get());
    }
}
