/*
 * Dagger factory that builds a CashoutRepository from three injected providers. get pulls a fresh
 * value from each provider on every call, so each call constructs a new repository. Whether the
 * dependencies are shared depends on how the providers are scoped. The static create and
 * newInstance methods let generated code build the factory or the repository directly.
 */
package app.json;

import api.BalanceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashoutRepositoryFactory implements Factory<CashoutRepository> {
    private final Provider<CashoutApi> apiProvider;
    private final Provider<BalanceApi> balanceApiProvider;
    private final Provider<CashoutPrefs> prefsProvider;

    public CashoutRepositoryFactory(Provider<CashoutApi> apiProvider, Provider<BalanceApi> balanceApiProvider, Provider<CashoutPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.balanceApiProvider = balanceApiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CashoutRepositoryFactory create(Provider<CashoutApi> apiProvider, Provider<BalanceApi> balanceApiProvider, Provider<CashoutPrefs> prefsProvider) {
        return new CashoutRepositoryFactory(apiProvider, balanceApiProvider, prefsProvider);
    }

    public static CashoutRepository newInstance(CashoutApi api, BalanceApi balanceApi, CashoutPrefs prefs) {
        return new CashoutRepository(api, balanceApi, prefs);
    }

    @Override
    public CashoutRepository get() {
        // Dependencies are resolved lazily, at get time, not when the factory is constructed.
        return newInstance(apiProvider.get(), balanceApiProvider.get(), prefsProvider.get());
    }
}
