package app.di2;

import app.bankaccount.BankSource;
import app.features.CashbackApi;
import javax.inject.Provider;

/**
 * The BankSource comes from provideSignerApi, which binds CashbackApi.getBanks. A null api from
 * the provider fails there with NullPointerException.
 */
public final class DataSourceFactory implements dagger.internal.Factory<BankSource> {
    private final Provider<CashbackApi> cashbackApiProvider;
    private final ApiServiceModule module;

    public DataSourceFactory(ApiServiceModule apiServiceModule, Provider<CashbackApi> provider) {
        this.module = apiServiceModule;
        this.cashbackApiProvider = provider;
    }

    public static DataSourceFactory create(ApiServiceModule apiServiceModule, Provider<CashbackApi> provider) {
        return new DataSourceFactory(apiServiceModule, provider);
    }

    public static BankSource provideInstance(ApiServiceModule apiServiceModule, CashbackApi cashbackApi) {
        return (BankSource) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideSignerApi(cashbackApi));
    }

    @Override
    public BankSource get() {
        return provideInstance(this.module, this.cashbackApiProvider.get());
    }
}
