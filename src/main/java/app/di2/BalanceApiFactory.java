/*
 * Adapts ApiServiceModule.provideBalanceApi to the dependency-injection factory interface. get
 * fetches a Retrofit from its provider and passes it, with the module, to the static
 * provideInstance, which callers can also use directly.
 */
package app.di2;

import retrofit2.Retrofit;
import api.BalanceApi;
import javax.inject.Provider;

/**
 * Supplies BalanceApi through provideBalanceApi.
 */
public final class BalanceApiFactory implements dagger.internal.Factory<BalanceApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BalanceApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static BalanceApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new BalanceApiFactory(apiServiceModule, retrofitProvider);
    }

    public static BalanceApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideBalanceApi(retrofit));
    }

    @Override
    public BalanceApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
