/*
 * Dagger members injector that gives a ReceiptHelpService a receipt repository and a receipt
 * notifier. Each injection resolves both providers in turn and assigns them through static setters
 * that can also be called directly.
 */
package app.receipts2;

import javax.inject.Provider;

import app.receipts.ReceiptRepository;

import com.fendanix.android.service.ReceiptHelpService;

import dagger.MembersInjector;

public final class ReceiptHelpService_MembersInjector implements MembersInjector<ReceiptHelpService> {
    private final Provider<ReceiptRepository> databaseProvider;
    private final Provider<ReceiptNotifier> notificationHelperProvider;

    public ReceiptHelpService_MembersInjector(Provider<ReceiptRepository> databaseProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public void injectMembers(ReceiptHelpService instance) {
        // The repository is stored in the field named db.
        injectDb(instance, databaseProvider.get());
        injectNotificationHelper(instance, notificationHelperProvider.get());
    }

    public static void injectDb(ReceiptHelpService instance, ReceiptRepository database) {
        instance.db = database;
    }

    /**
     * The ReceiptNotifier is assigned to the notificationHelper field.
     */
    public static void injectNotificationHelper(ReceiptHelpService instance, ReceiptNotifier notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }
}
