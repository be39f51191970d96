/*
 * Turns a Gson instance into a Retrofit.Builder for the dependency graph. A null builder from the
 * module throws NullPointerException in provideInstance.
 */
package app.di2;

import com.google.gson.Gson;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies Retrofit.Builder from createApiBuilder, using the Gson fetched on each get.
 * HttpClientProviderFactory and RetrofitFactory take this type as input.
 */
public final class RetrofitBuilderFactory implements dagger.internal.Factory<Retrofit.Builder> {
    private final Provider<Gson> gsonProvider;
    private final NetworkProvidersModule module;

    /**
     * Stores only the module and the provider, so nothing is built until get.
     */
    public RetrofitBuilderFactory(NetworkProvidersModule networkProvidersModule, Provider<Gson> gsonProvider) {
        this.module = networkProvidersModule;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitBuilderFactory create(NetworkProvidersModule networkProvidersModule, Provider<Gson> gsonProvider) {
        return new RetrofitBuilderFactory(networkProvidersModule, gsonProvider);
    }

    public static Retrofit.Builder provideInstance(NetworkProvidersModule networkProvidersModule, Gson gson) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createApiBuilder(gson));
    }

    @Override
    public Retrofit.Builder get() {
        // Each get fetches Gson and calls createApiBuilder again, and this factory keeps no
        // builder between calls.
        return provideInstance(this.module, this.gsonProvider.get());
    }
}
