/*
 * Dagger factory that builds a NortetroManager from five Providers. get() asks each provider for a
 * value at call time and passes the results to provideInstance. newInstance is the static way to
 * build the factory itself from the same providers in the same order.
 */
package app.nortetro.ui;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.nortetro.api.NortetroService;
import app.support.zendesk.ZendeskHelper;

import cashback.BalanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NortetroManager on every get(); no instance is kept.
 */
public final class NortetroManager_Factory implements Factory<NortetroManager> {
    /**
     * Each provider is queried on every get(); whether it yields a shared or a fresh object
     * depends on that provider.
     */
    private final Provider<BalanceRepository> balanceRepositoryProvider;
    private final Provider<MoreCoinsDialog> moreCoinsDialogHelperProvider;
    private final Provider<NortetroService> apiProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<ZendeskHelper> zendeskProvider;

    public NortetroManager_Factory(Provider<UserPrefs> userPrefsProvider, Provider<NortetroService> apiProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<ZendeskHelper> zendeskProvider, Provider<MoreCoinsDialog> moreCoinsDialogHelperProvider) {
        this.userPrefsProvider = userPrefsProvider;
        this.apiProvider = apiProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.zendeskProvider = zendeskProvider;
        this.moreCoinsDialogHelperProvider = moreCoinsDialogHelperProvider;
    }

    /**
     * Static counterpart of the constructor; providers come in prefs, service, balance, support
     * helper, dialog order.
     */
    public static NortetroManager_Factory newInstance(Provider<UserPrefs> userPrefsProvider, Provider<NortetroService> apiProvider, Provider<BalanceRepository> balanceRepositoryProvider, Provider<ZendeskHelper> zendeskProvider, Provider<MoreCoinsDialog> moreCoinsDialogHelperProvider) {
        return new NortetroManager_Factory(userPrefsProvider, apiProvider, balanceRepositoryProvider, zendeskProvider, moreCoinsDialogHelperProvider);
    }

    /**
     * Argument order matches the NortetroManager constructor, which differs from the field
     * declaration order here.
     */
    public static NortetroManager provideInstance(UserPrefs userPrefs, NortetroService nortetroService, BalanceRepository balanceRepository, ZendeskHelper zendeskHelper, MoreCoinsDialog moreCoinsDialog) {
        return new NortetroManager(userPrefs, nortetroService, balanceRepository, zendeskHelper, moreCoinsDialog);
    }

    @Override
    public NortetroManager get() {
        // Java evaluates arguments left to right, so providers are called in the order prefs,
        // service, balance, support helper, dialog, which matters if any has side effects.
        return provideInstance(this.userPrefsProvider.get(), this.apiProvider.get(), this.balanceRepositoryProvider.get(), this.zendeskProvider.get(), this.moreCoinsDialogHelperProvider.get());
    }
}
