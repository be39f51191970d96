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

    public BalanceApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static BalanceApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new BalanceApiFactory(apiServiceModule, provider);
    }

    public static CashoutApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return (CashoutApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideBalanceApi(retrofit));
    }

    @Override
    public CashoutApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
