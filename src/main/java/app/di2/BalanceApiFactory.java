package app.di2;

import app.json.CashoutApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies CashoutApi through provideBalanceApi, not BalanceApi. PaymentApiFactory is the one that
 * returns BalanceApi.
 */
public final class BalanceApiFactory implements dagger.internal.Factory<CashoutApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BalanceApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static BalanceApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new BalanceApiFactory(apiServiceModule, retrofitProvider);
    }

    public static CashoutApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideBalanceApi(retrofit));
    }

    @Override
    public CashoutApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
