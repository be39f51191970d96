/*
 * Turns ApiServiceModule.provideActivationApi into a dagger.internal.Factory. create and the
 * constructor wire in the module and a Retrofit provider, and get pulls one Retrofit and runs the
 * static provideInstance with it.
 */
package app.di2;

import cashback.ActivationApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ActivationApi through provideActivationApi. The retrofit is fetched from its provider on
 * each get, and no instance is kept here.
 */
public final class ActivationApiFactory implements dagger.internal.Factory<ActivationApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ActivationApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ActivationApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new ActivationApiFactory(apiServiceModule, retrofitProvider);
    }

    /**
     * Static, so a caller that already holds a Retrofit can skip the provider;
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static ActivationApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideActivationApi(retrofit));
    }

    @Override
    public ActivationApi get() {
        // Java evaluates the argument first, so any failure in the Retrofit provider comes before
        // the module is called.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
