package app.helpers;

import app.receipts.ReceiptRepository;
import app.user.UserStore;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ScanNavigator on every get() call. It resolves the preferences,
 * user store and receipt repository providers in that order, then passes the results to
 * newInstance. newInstance must keep the ScanNavigator constructor's argument order; the three
 * types differ, so a swap would not compile.
 */
public final class ScanNavigatorFactory implements Factory<ScanNavigator> {
    private final Provider<UserPrefs> prefsProvider;
    private final Provider<UserStore> userManagerProvider;
    private final Provider<ReceiptRepository> dbProvider;

    public ScanNavigatorFactory(Provider<UserPrefs> prefsProvider, Provider<UserStore> userManagerProvider,
                                Provider<ReceiptRepository> dbProvider) {
        this.prefsProvider = prefsProvider;
        this.userManagerProvider = userManagerProvider;
        this.dbProvider = dbProvider;
    }

    public static ScanNavigatorFactory create(Provider<UserPrefs> prefsProvider, Provider<UserStore> userManagerProvider,
                                              Provider<ReceiptRepository> dbProvider) {
        return new ScanNavigatorFactory(prefsProvider, userManagerProvider, dbProvider);
    }

    public static ScanNavigator newInstance(UserPrefs userPrefs, UserStore userStore, ReceiptRepository receiptRepository) {
        return new ScanNavigator(userPrefs, userStore, receiptRepository);
    }

    @Override // sj.Provider
    public ScanNavigator get() {
        // A provider that throws stops construction before the navigator is created.
        return newInstance(this.prefsProvider.get(), this.userManagerProvider.get(), this.dbProvider.get());
    }
}
