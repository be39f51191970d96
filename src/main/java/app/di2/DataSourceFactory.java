package app.di2;

import bank.DataSource;
import app.features.CashbackApi;
import sj.a_2;

/**
 * The DataSource comes from provideSignerApi, which binds CashbackApi.getBanks. A null api from
 * the provider fails there with NullPointerException.
 */
public final class DataSourceFactory implements pj.b_2<DataSource> {
    private final a_2<CashbackApi> cashbackApiProvider;
    private final ApiServiceModule module;

    public DataSourceFactory(ApiServiceModule apiServiceModule, a_2<CashbackApi> provider) {
        this.module = apiServiceModule;
        this.cashbackApiProvider = provider;
    }

    public static DataSourceFactory create(ApiServiceModule apiServiceModule, a_2<CashbackApi> provider) {
        return new DataSourceFactory(apiServiceModule, provider);
    }

    public static DataSource provideInstance(ApiServiceModule apiServiceModule, CashbackApi cashbackApi) {
        return (DataSource) pj.d_2.e(apiServiceModule.provideSignerApi(cashbackApi));
    }

    @Override
    public DataSource get() {
        return provideInstance(this.module, this.cashbackApiProvider.get());
    }
}
