/*
 * Adapts ApiServiceModule.provideConfigsWrapper to dagger.internal.Factory, so a ConfigsWrapper is
 * built from a Retrofit that is taken from its provider when get runs.
 */
package app.di2;

import config.ConfigsWrapper;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ConfigsWrapper through provideConfigsWrapper. The type returned differs from both names, and
 * the retrofit is fetched from its provider on each get.
 */
public final class ConfigsWrapperFactory implements dagger.internal.Factory<ConfigsWrapper> {
    private final ApiServiceModule module;
    /**
     * The provider is not called in the constructor, so building this factory needs no Retrofit
     * yet.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ConfigsWrapperFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ConfigsWrapperFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new ConfigsWrapperFactory(apiServiceModule, retrofitProvider);
    }

    /**
     * Callable without a factory instance; a null from provideConfigsWrapper ends in
     * NullPointerException rather than a null return.
     */
    public static ConfigsWrapper provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideConfigsWrapper(retrofit));
    }

    @Override
    public ConfigsWrapper get() {
        // Resolves the Retrofit, then asks the module, on every call.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
