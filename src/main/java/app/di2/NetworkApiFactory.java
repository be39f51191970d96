package app.di2;

import bank.BankApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies BankApi through provideWalletApi. Neither name matches the type returned, and the
 * retrofit is fetched on each get.
 */
public final class NetworkApiFactory implements dagger.internal.Factory<BankApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new NetworkApiFactory(apiServiceModule, retrofitProvider);
    }

    public static BankApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideWalletApi(retrofit));
    }

    @Override
    public BankApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
