/*
 * Builds CashoutApi by handing a Retrofit from its provider to ApiServiceModule.provideCashoutApi;
 * create is a static shortcut for the public constructor.
 */
package app.di2;

import app.json.CashoutApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies CashoutApi through provideCashoutApi, not BalanceApi. BalanceApiFactory is the one that
 * returns BalanceApi.
 */
public final class CashoutApiFactory implements dagger.internal.Factory<CashoutApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public CashoutApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static CashoutApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new CashoutApiFactory(apiServiceModule, retrofitProvider);
    }

    /**
     * Static entry point that takes the Retrofit directly; checkNotNullFromProvides rejects a null
     * result with a NullPointerException.
     */
    public static CashoutApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideCashoutApi(retrofit));
    }

    @Override
    public CashoutApi get() {
        // The module is called once per get, after the provider has supplied the Retrofit.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
