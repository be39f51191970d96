/*
 * Kotlin one-argument function that SyncController's batch upload creates per receipt list. invoke
 * looks up the controller's uploader and returns its upload2 stream for the given receipt.
 */
package app.receipts2;

import app.receipts.Receipt;

import com.fendanix.android.service.ReceiptUploader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class UploadItemFunction extends Lambda<Observable<? extends Receipt>> implements Function1<Receipt, Observable<? extends Receipt>> {
    final SyncController syncController;

    UploadItemFunction(SyncController syncController) {
        // Lambda takes the function's arity, one here for the single Receipt argument.
        super(1);
        this.syncController = syncController;
    }

    @Override
    public final Observable<? extends Receipt> invoke(Receipt receipt) {
        ReceiptUploader uploader = SyncController.getUploader(this.syncController);
        // Throws before any upload starts if the stream delivers a null receipt.
        Intrinsics.checkNotNull(receipt);
        return uploader.upload2(receipt);
    }
}
