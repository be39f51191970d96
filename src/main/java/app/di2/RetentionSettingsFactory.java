/*
 * Supplies RetentionSettings from NetworkProvidersModule.createPicassoCacheConfig, called with a
 * Context fetched from its provider on every get.
 */
package app.di2;

import android.content.Context;

import app.logging.RetentionSettings;
import javax.inject.Provider;

public final class RetentionSettingsFactory implements dagger.internal.Factory<RetentionSettings> {
    private final Provider<Context> contextProvider;
    private final NetworkProvidersModule module;

    public RetentionSettingsFactory(NetworkProvidersModule networkProvidersModule, Provider<Context> contextProvider) {
        this.module = networkProvidersModule;
        this.contextProvider = contextProvider;
    }

    public static RetentionSettingsFactory create(NetworkProvidersModule networkProvidersModule, Provider<Context> contextProvider) {
        return new RetentionSettingsFactory(networkProvidersModule, contextProvider);
    }

    public static RetentionSettings provideInstance(NetworkProvidersModule networkProvidersModule, Context context) {
        // A null from createPicassoCacheConfig throws NullPointerException here, so get never
        // returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createPicassoCacheConfig(context));
    }

    @Override
    public RetentionSettings get() {
        // Nothing is cached, so each get calls the module again with the Context the provider
        // currently returns.
        return provideInstance(this.module, this.contextProvider.get());
    }
}
