/*
 * Dagger factory that builds a SyncController from three providers. get() resolves the repository,
 * uploader and notifier providers and passes them to the SyncController constructor in that order.
 * create and the constructor take the same argument order, which differs from the field order.
 */
package app.receipts2;

import app.receipts.ReceiptRepository;

import com.fendanix.android.service.ReceiptUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncController_Factory implements Factory<SyncController> {
    private final Provider<ReceiptRepository> databaseProvider;
    private final Provider<ReceiptNotifier> notificationHelperProvider;
    private final Provider<ReceiptUploader> uploaderProvider;

    /**
     * Arguments are assigned by name, so the constructor order only has to match create and its
     * callers.
     */
    public SyncController_Factory(Provider<ReceiptRepository> databaseProvider, Provider<ReceiptUploader> uploaderProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        this.databaseProvider = databaseProvider;
        this.uploaderProvider = uploaderProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    public static SyncController_Factory create(Provider<ReceiptRepository> databaseProvider, Provider<ReceiptUploader> uploaderProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        return new SyncController_Factory(databaseProvider, uploaderProvider, notificationHelperProvider);
    }

    public static SyncController newInstance(ReceiptRepository receiptRepository, ReceiptUploader receiptUploader, ReceiptNotifier receiptNotifier) {
        return new SyncController(receiptRepository, receiptUploader, receiptNotifier);
    }

    @Override
    public SyncController get() {
        // Each call builds a new SyncController and resolves every provider again.
        return newInstance(this.databaseProvider.get(), this.uploaderProvider.get(), this.notificationHelperProvider.get());
    }
}
