/*
 * Dagger factory for LogoutDialog: get pulls a repository and login manager from their providers
 * and builds a new dialog helper through newInstance.
 */
package app.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.receipts.ReceiptRepository;

public final class LogoutDialogFactory implements Factory<LogoutDialog> {
    private final Provider<ReceiptRepository> dbProvider;
    private final Provider<LoginLogoutManager> loginManagerProvider;

    /**
     * create only stores the providers; nothing is fetched until get.
     */
    public static final LogoutDialogFactory create(Provider<ReceiptRepository> db, Provider<LoginLogoutManager> loginManager) {
        return new LogoutDialogFactory(db, loginManager);
    }

    public static final LogoutDialog newInstance(ReceiptRepository db, LoginLogoutManager loginManager) {
        return new LogoutDialog(db, loginManager);
    }

    @Override
    public LogoutDialog get() {
        // Both providers are queried on each call, so every get returns a new instance.
        return newInstance(this.dbProvider.get(), this.loginManagerProvider.get());
    }

    public LogoutDialogFactory(Provider<ReceiptRepository> db, Provider<LoginLogoutManager> loginManager) {
        this.dbProvider = db;
        this.loginManagerProvider = loginManager;
    }
}
