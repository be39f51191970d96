/*
 * Dagger members injector that sets ReceiptUploadWorker's work field from a SyncController
 * provider on every injectMembers call.
 */
package app.workers.inject;

import javax.inject.Provider;

import app.receipts2.SyncController;

import com.fendanix.android.service.workmanager.ReceiptUploadWorker;

import dagger.MembersInjector;

public final class ReceiptUploadWorkerInjector implements MembersInjector<ReceiptUploadWorker> {
    private final Provider<SyncController> syncControllerProvider;

    public ReceiptUploadWorkerInjector(Provider<SyncController> syncControllerProvider) {
        this.syncControllerProvider = syncControllerProvider;
    }

    @Override
    public void injectMembers(ReceiptUploadWorker instance) {
        injectUploader(instance, syncControllerProvider.get());
    }

    /**
     * Assigns the SyncController to the worker's work field, with no null check.
     */
    public static void injectUploader(final ReceiptUploadWorker receiptUploadWorker, final SyncController work) {
        receiptUploadWorker.work = work;
    }
}
