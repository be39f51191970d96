package app.di2;

import bank.DataSource;
import app.features.CashbackApi;
import javax.inject.Provider;

/**
 * The DataSource comes from provideSignerApi, which binds CashbackApi.getBanks. A null api from
 * the provider fails there with NullPointerException.
 */
public final class DataSourceFactory implements dagger.internal.Factory<DataSource> {
    private final Provider<CashbackApi> cashbackApiProvider;
    private final ApiServiceModule module;

    public DataSourceFactory(ApiServiceModule apiServiceModule, Provider<CashbackApi> provider) {
        this.module = apiServiceModule;
        this.cashbackApiProvider = provider;
    }

    public static DataSourceFactory create(ApiServiceModule apiServiceModule, Provider<CashbackApi> provider) {
        return new DataSourceFactory(apiServiceModule, provider);
    }

    public static DataSource provideInstance(ApiServiceModule apiServiceModule, CashbackApi cashbackApi) {
        return (DataSource) dagger.internal.Preconditions.e(apiServiceModule.provideSignerApi(cashbackApi));
    }

    @Override
    public DataSource get() {
        return provideInstance(this.module, this.cashbackApiProvider.get());
    }
}
