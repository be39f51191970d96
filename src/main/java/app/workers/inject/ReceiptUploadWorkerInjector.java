package app.workers.inject;

import javax.inject.Provider;

import app.receipts2.SyncController;

import com.fendanix.android.service.workmanager.ReceiptUploadWorker;

import dagger.MembersInjector;

public final class ReceiptUploadWorkerInjector implements MembersInjector<ReceiptUploadWorker> {
    private final Provider<SyncController> uploaderProvider;

    public ReceiptUploadWorkerInjector(Provider<SyncController> uploaderProvider) {
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public void injectMembers(ReceiptUploadWorker instance) {
        injectUploader(instance, uploaderProvider.get());
    }

    /**
     * Assigns the SyncController to the worker's work field, with no null check.
     */
    public static void injectUploader(final ReceiptUploadWorker receiptUploadWorker, final SyncController work) {
        receiptUploadWorker.work = work;
    }
}
