package app.di2;

import android.content.Context;

import app.logging.RetentionSettings;
import sj.a_2;

/**
 * Despite its name, this supplies RetentionSettings built by createPicassoCacheConfig from a
 * context.
 */
public final class StorageProviderFactory implements pj.b_2<RetentionSettings> {
    private final a_2<Context> contextProvider;
    private final NetworkProvidersModule module;

    public StorageProviderFactory(NetworkProvidersModule networkProvidersModule, a_2<Context> provider) {
        this.module = networkProvidersModule;
        this.contextProvider = provider;
    }

    public static StorageProviderFactory create(NetworkProvidersModule networkProvidersModule, a_2<Context> provider) {
        return new StorageProviderFactory(networkProvidersModule, provider);
    }

    public static RetentionSettings provideInstance(NetworkProvidersModule networkProvidersModule, Context context) {
        return (RetentionSettings) pj.d_2.e(networkProvidersModule.createPicassoCacheConfig(context));
    }

    @Override
    public RetentionSettings get() {
        // The context is fetched and createPicassoCacheConfig is called again on every get.
        // Nothing is kept in this factory.
        return provideInstance(this.module, this.contextProvider.get());
    }
}
