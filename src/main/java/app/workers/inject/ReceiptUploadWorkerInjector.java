package app.workers.inject;

import app.receipts2.SyncController;

import com.fendanix.android.service.workmanager.ReceiptUploadWorker;

import dagger.MembersInjector;

public final class ReceiptUploadWorkerInjector implements MembersInjector<ReceiptUploadWorker> {
    /**
     * Assigns the SyncController to the worker's work field, with no null check.
     */
    public static void injectUploader(final ReceiptUploadWorker receiptUploadWorker, final SyncController work) {
        receiptUploadWorker.work = work;
    }
}
