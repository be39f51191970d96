/*
 * Adapts ApiServiceModule.provideBankSource to the dependency-injection factory interface,
 * fetching a CashbackApi on each get and returning a BankSource bound to it.
 */
package app.di2;

import app.bankaccount.BankSource;
import app.features.CashbackApi;
import javax.inject.Provider;

/**
 * The BankSource comes from provideBankSource, which binds CashbackApi.getBanks. A null api from
 * the provider fails there with NullPointerException.
 */
public final class DataSourceFactory implements dagger.internal.Factory<BankSource> {
    private final Provider<CashbackApi> cashbackApiProvider;
    private final ApiServiceModule module;

    public DataSourceFactory(ApiServiceModule apiServiceModule, Provider<CashbackApi> cashbackApiProvider) {
        this.module = apiServiceModule;
        this.cashbackApiProvider = cashbackApiProvider;
    }

    public static DataSourceFactory create(ApiServiceModule apiServiceModule, Provider<CashbackApi> cashbackApiProvider) {
        return new DataSourceFactory(apiServiceModule, cashbackApiProvider);
    }

    public static BankSource provideInstance(ApiServiceModule apiServiceModule, CashbackApi cashbackApi) {
        // A method reference is never null, so checkNotNullFromProvides passes the result of
        // provideBankSource through unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideBankSource(cashbackApi));
    }

    @Override
    public BankSource get() {
        // Each get asks the provider for a CashbackApi again, so each returned BankSource is bound
        // to the instance fetched by that call.
        return provideInstance(this.module, this.cashbackApiProvider.get());
    }
}
