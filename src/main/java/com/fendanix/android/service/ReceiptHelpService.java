/*
 * An IntentService that cancels a receipt on its worker thread. Given a receipt id, it deletes the
 * receipt's images through the injected ReceiptRepository and then cancels that receipt's
 * notification through the ReceiptNotifier. cancelReceipt and Launcher.startCancel build the only
 * intent it acts on.
 */
package com.fendanix.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendanix.android.app.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.receipts.ReceiptRepository;
import app.receipts2.ReceiptNotifier;

public final class ReceiptHelpService extends IntentService {
    private static final String ACTION_CANCEL_RECEIPT = "cancelReceipt";

    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Both fields are filled by injection in onCreate and are read through getters that throw if
     * injection has not run.
     */
    public ReceiptRepository db;
    public ReceiptNotifier notificationHelper;

    private void cancelReceiptAndNotify(long receiptId) {
        getDb().deleteReceiptImages(receiptId);
        getNotificationHelper().cancelNotification(receiptId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With redelivery on, an intent interrupted by process death is delivered again, so the
        // delete and cancel steps may run twice for the same id.
        setIntentRedelivery(true);
        App.from(this).getUserPanelProvider().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Any other action, or a null one, is ignored; a missing receiptId extra reads as 0.
        if (Intrinsics.areEqual(ACTION_CANCEL_RECEIPT, intent.getAction())) {
            Bundle bundle = intent.getExtras();
            cancelReceiptAndNotify(bundle.getLong("receiptId"));
        }
    }

    public ReceiptHelpService() {
        super(ReceiptHelpService.class.getName());
    }

    public static final void cancelReceipt(Context context, long receiptId) {
        LAUNCHER.startCancel(context, receiptId);
    }

    public final ReceiptRepository getDb() {
        ReceiptRepository db = this.db;
        if (db != null) {
            return db;
        }
        // Throws before the null return, so that line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("db");
        return null;
    }

    public final ReceiptNotifier getNotificationHelper() {
        ReceiptNotifier notificationHelper = this.notificationHelper;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
        return null;
    }

    public static final class Launcher {
        public final void startCancel(Context context, long receiptId) {
            Intent intent = new Intent(context, ReceiptHelpService.class);
            intent.setAction(ACTION_CANCEL_RECEIPT);
            intent.putExtra("receiptId", receiptId);
            context.startService(intent);
        }

        private Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
