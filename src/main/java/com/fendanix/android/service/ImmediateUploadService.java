/*
 * An IntentService that uploads receipts on its worker thread, one intent at a time, through an
 * injected SyncController. The static entry points and Launcher build intents for three actions:
 * one receipt by id, the uploadPending batch, or the uploadFailed batch. Each handled intent first
 * disables the controller and then blocks until its upload finishes. After a single-receipt upload
 * a ReceiptUploadWorker is always enqueued; after a batch, only when the upload failed.
 * Launcher.stop broadcasts a local stop message, cancels the worker and stops the service.
 */
package com.fendanix.android.service;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.helpers.ServiceRunningCheck;
import app.log.Log2;
import app.receipts2.SyncController;

import com.fendanix.android.app.App;
import com.fendanix.android.service.workmanager.ReceiptUploadWorker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import rx.Completable;
import rx.Observable;

/**
 * Immediately uploads receipts.
 */
public final class ImmediateUploadService extends IntentService {
    private static final String ACTION_PROCESS = "process";
    private static final String ACTION_PROCESS_ALL_EXCEEDED_LIMITS = "processAllExceededLimits";
    private static final String ACTION_PROCESS_ALL_PENDING = "processAllPending";
    private static final String ACTION_STOP_UPLOAD = "STOP_UPLOAD";

    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Filled by injection in onCreate; read it only through getWork, which throws if injection has
     * not run.
     */
    public SyncController work;

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log2.debugFormat("");
            // The stop broadcast sets the controller's enabled flag to true while the service is
            // alive; the receiver is registered in onCreate and removed in onDestroy.
            ImmediateUploadService.this.getWork().setEnabled(true);
        }
    };

    public ImmediateUploadService() {
        super(ImmediateUploadService.class.getName());
    }

    private void enqueueReceipt(long receiptId) {
        Observable upload = getWork().uploadItem(receiptId).andThen(Observable.just(Boolean.TRUE));
        Function1 onError = ImmediateUploadService$b.INSTANCE;
        // toBlocking().first() holds the worker thread until the upload completes (true) or fails
        // (false via the handler); the resulting boolean is discarded here.
        upload.onErrorReturn(error -> onUploadError(onError, error)).toBlocking().first();
        // Enqueued after every single-receipt upload, whether it succeeded or not.
        ReceiptUploadWorker.Companion.enqueueAfter$default(ReceiptUploadWorker.Companion, this, 0L, null, 6, null);
    }

    private void runUploads(Completable receipts) {
        // andThen emits true only after the Completable completes, and onErrorReturn replaces any
        // error with false, so the blocking first() always yields exactly one value.
        Observable upload = receipts.andThen(Observable.just(Boolean.TRUE));
        Function1 onError = ImmediateUploadService$c.INSTANCE;
        // Schedule a later upload when this one did not complete
        if (!(Boolean) upload.onErrorReturn(error -> onBatchUploadError(onError, error)).toBlocking().first()) {
            ReceiptUploadWorker.Companion.enqueueAfter$default(ReceiptUploadWorker.Companion, this, 0L, null, 6, null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With redelivery on, the system restarts the service with the last intent if the process
        // dies during onHandleIntent, so an interrupted upload is retried.
        setIntentRedelivery(true);
        // Injection must happen before any getWork call, including the one in onHandleIntent.
        App.from(this).getUserPanelProvider().inject(this);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP_UPLOAD));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(stopReceiver);

        SyncController.setEnabledDefault(getWork(), false, 1, null);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Disabling runs even for a null intent, because it comes before the null check.
        getWork().disable();

        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case ACTION_PROCESS: {
                    // getLong yields 0 when the receiptId extra is absent.
                    Bundle bundle = intent.getExtras();
                    enqueueReceipt(bundle.getLong("receiptId"));
                    break;
                }
                // Exceeded-limits intents run uploadPending, while the all-pending action runs
                // uploadFailed; an unknown or null action does nothing beyond the disable above.
                case ACTION_PROCESS_ALL_EXCEEDED_LIMITS:
                    processExceededLimits();
                    break;
                case ACTION_PROCESS_ALL_PENDING:
                    processAllPending();
                    break;
                default:
                    break;
            }
        }
    }

    public static final boolean isRunning(Context context) {
        return LAUNCHER.isRunning(context);
    }

    public static final void enqueueReceipt(Context context, long receiptId) {
        LAUNCHER.startReceipt(context, receiptId);
    }

    private static Boolean onUploadError(Function1 handler, Object error) {
        return (Boolean) handler.invoke(error);
    }

    private static Boolean onBatchUploadError(Function1 handler, Object error) {
        return (Boolean) handler.invoke(error);
    }

    private void processExceededLimits() {
        runUploads(getWork().uploadPending());
    }

    public static final void processExceededLimits(Context context) {
        LAUNCHER.startExceededLimits(context);
    }

    private void processAllPending() {
        runUploads(getWork().uploadFailed());
    }

    public static final void processAllPending(Context context) {
        LAUNCHER.startAllPending(context);
    }

    public final SyncController getWork() {
        SyncController work = this.work;
        if (work != null) {
            return work;
        }
        // Throws before the null return, so that line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("work");
        return null;
    }

    public static final class Launcher {
        public final void startReceipt(Context context, long receiptId) {
            Intent intent = new Intent(context, ImmediateUploadService.class);
            intent.setAction(ACTION_PROCESS);
            intent.putExtra("receiptId", receiptId);
            context.startService(intent);
        }

        public final void startExceededLimits(Context context) {
            Intent intent = new Intent(context, ImmediateUploadService.class);
            intent.setAction(ACTION_PROCESS_ALL_EXCEEDED_LIMITS);
            context.startService(intent);
        }

        public final void startAllPending(Context context) {
            Intent intent = new Intent(context, ImmediateUploadService.class);
            intent.setAction(ACTION_PROCESS_ALL_PENDING);
            context.startService(intent);
        }

        public final void stop(Context context) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(ACTION_STOP_UPLOAD));

            // After the broadcast, scheduled worker runs are cancelled and then the service itself
            // is stopped.
            ReceiptUploadWorker.Companion.cancel(context);

            context.stopService(new Intent(context, ImmediateUploadService.class));
        }

        private Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isRunning(Context context) {
            return ServiceRunningCheck.isServiceRunning(context, ImmediateUploadService.class);
        }
    }
}
