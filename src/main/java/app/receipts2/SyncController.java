/*
 * Uploads receipts read from the repository and cancels their notifications once each upload
 * stream ends. uploadPending, uploadFailed and uploadItem each take one snapshot from a repository
 * stream, upload the receipts one after another through the ReceiptUploader, and return a
 * Completable. All three stop early when completionSignal emits, which happens on every setEnabled
 * call. The enabled flag decides, at the moment a stream terminates, whether notifications are
 * cancelled.
 */
package app.receipts2;

import app.log.Log2;
import app.receipts.Receipt;
import app.receipts.ReceiptRepository;

import com.fendanix.android.service.ReceiptUploader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;

import java.util.List;

public final class SyncController {
    private final ReceiptRepository database;
    /**
     * Read when an upload stream terminates, not when it starts.
     */
    private boolean enabled;
    private final ReceiptNotifier notificationHelper;
    private final ReceiptUploader uploader;
    /**
     * Emits once on each setEnabled call and cuts off any upload stream subscribed at that moment.
     */
    private final rx.subjects.PublishSubject<Void> completionSignal;

    public SyncController(ReceiptRepository db, ReceiptUploader uploader, ReceiptNotifier notificationHelper) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(uploader, "uploader");
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        database = db;
        this.uploader = uploader;
        this.notificationHelper = notificationHelper;
        this.completionSignal = rx.subjects.PublishSubject.create();
    }

    /**
     * Cancels the notification for every receipt in the batch, including ones whose upload was cut
     * off or failed.
     */
    private final void notifyUploaded(List<Receipt> list) {
        if (this.enabled) {
            for (Receipt receipt : list) {
                this.notificationHelper.cancelNotification(receipt.getId());
            }
        }
    }

    /**
     * concatMap keeps uploads strictly sequential. Terminating by completion, error or cut-off
     * runs notifyUploaded on the whole list, and toList().toCompletable() drops the uploaded
     * receipts and signals only the end.
     */
    private final Completable uploadBatch(Observable<List<Receipt>> observable) {
        Completable completable = observable.concatMap(list -> {
            Function1<Receipt, Observable<? extends Receipt>> uploadItem = new UploadItemFunction(SyncController.this);
            return Observable.from(list)
                    .concatMap(receipt -> uploadItem.invoke(receipt))
                    .takeUntil(SyncController.this.completionSignal)
                    .doOnTerminate(() -> SyncController.this.notifyUploaded(list));
        }).toList().toCompletable();
        Intrinsics.checkNotNullExpressionValue(completable, "toCompletable(...)");
        return completable;
    }

    /**
     * The flag is set before the signal, so a batch cut off by this call sees the new value when
     * it decides whether to cancel notifications.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        completionSignal.onNext(null);
    }

    public static ReceiptUploader getUploader(SyncController syncController) {
        return syncController.uploader;
    }

    public final Completable uploadPending() {
        // take(1) uploads one snapshot of the pending list instead of following later changes.
        Observable<List<Receipt>> pendingReceipts = database.observePendingReceipts().take(1);
        Intrinsics.checkNotNullExpressionValue(pendingReceipts, "take(...)");
        return uploadBatch(pendingReceipts);
    }

    public final Completable uploadFailed() {
        Observable<List<Receipt>> submittedReceipts = database.observeSubmittedReceipts().take(1);
        Intrinsics.checkNotNullExpressionValue(submittedReceipts, "take(...)");
        return uploadBatch(submittedReceipts);
    }

    public final Completable uploadItem(long receiptId) {
        Log2.warn(receiptId);
        Observable<Receipt> receipts = database.observeReceipt(receiptId).take(1);
        // A single receipt goes through the same cut-off and notification handling as a batch,
        // wrapped as a one-item list.
        Completable completable = receipts.flatMap(receipt -> SyncController.this.uploader.upload2(receipt)
                .takeUntil(SyncController.this.completionSignal)
                .doOnTerminate(() -> SyncController.this.notifyUploaded(kotlin.collections.CollectionsKt.listOf(receipt)))).toCompletable();
        Intrinsics.checkNotNullExpressionValue(completable, "toCompletable(...)");
        return completable;
    }

    /**
     * If bit 1 of mask is set, the flag is forced to false. For example, mask 1 with enabled true
     * calls setEnabled(false), and the signal still fires.
     */
    public static void setEnabledDefault(SyncController receiptSyncController, boolean enabled, int mask, Object obj) {
        if ((mask & 1) != 0) {
            enabled = false;
        }
        receiptSyncController.setEnabled(enabled);
    }

    /**
     * Unlike setEnabled, this emits no signal, so running uploads continue but skip notification
     * cancelling when they end.
     */
    public final void disable() {
        enabled = false;
    }
}
