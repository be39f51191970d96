/*
 * Retries receipt uploads through SyncController as a background job, run only while
 * LocationProvider reports availability. If ImmediateUploadService is running, doWork returns
 * retry instead of uploading, so the two never upload at the same time. Otherwise it blocks until
 * uploadFailed completes and returns success, or retry on error. The Companion enqueues one-time
 * requests under one unique name with APPEND, so each new request queues behind the existing ones
 * instead of being dropped. Both enqueueWithDelay and the static enqueue use a 60-second delay.
 */
package com.fendanix.android.service.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fendanix.android.app.App;
import com.fendanix.android.service.ImmediateUploadService;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import location.LocationProvider;

import app.log.Log2;

import rx.Observable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.receipts2.SyncController;

public final class ReceiptUploadWorker extends Worker {
    public static final Companion Companion = new Companion(null);

    @Inject public SyncController work;

    public ReceiptUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // Sets work before doWork runs. getWork throws if it is still null.
        App.from(context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public final Result doWork() {
        if (LocationProvider.isAvailable()) {
            final ImmediateUploadService.Launcher launcher = ImmediateUploadService.LAUNCHER;
            final Context context = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            // Returning retry instead of success keeps this request alive, so WorkManager runs it
            // again after backoff once the immediate upload may be done.
            if (launcher.isRunning(context)) {
                Log2.verboseFormat("Should not be started while immediate is in progress");
                final Result retry = Result.retry();
                Intrinsics.checkNotNullExpressionValue(retry, "retry(...)");
                return retry;
            }

            // uploadFailed only completes and emits no value. andThen supplies success. Any error becomes
            // retry, so failed uploads are attempted again.
            final Observable<Result> work = getWork()
                    .uploadFailed()
                    .andThen(Observable.just(Result.success()))
                    .onErrorReturn(FailureResult.INSTANCE::invoke);

            // Blocks the worker thread until uploadFailed completes or fails. Either way, exactly
            // one Result arrives.
            final Result result = work.toBlocking().first();
            Intrinsics.checkNotNullExpressionValue(result, "first(...)");
            return result;
        }

        final Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }

    /**
     * Single shared mapper, used with onErrorReturn so that no upload error escapes doWork as an
     * exception.
     */
    private static final class FailureResult extends Lambda<Result> implements Function1<Throwable, Result> {
        public static final FailureResult INSTANCE = new FailureResult();
        private FailureResult() { super(1); }

        @NonNull
        @Override
        public final Result invoke(@NonNull final Throwable e) {
            return Result.retry();
        }
    }

    @NonNull
    public final SyncController getWork() {
        // A null field means injection did not run. The call throws with the property name.
        SyncController value = this.work;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("work");
        }

        return value;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The delay counts from when the request is enqueued, and the run also waits for a network
         * connection. APPEND places this request after any pending or running work under the same
         * name instead of ignoring it.
         */
        public final void enqueueAfter(final Context context, final long delay, @NonNull final TimeUnit units)
        {
            Intrinsics.checkNotNullParameter(units, "units");
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReceiptUploadWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(delay, units)
                    .build();
            WorkManager.getInstance(context)
                    .beginUniqueWork("upload_receipt_one_time", ExistingWorkPolicy.APPEND, request)
                    .enqueue();
        }

        // Default arguments: bit 2 falls back to no delay, bit 4 to seconds
        public static void enqueueAfter$default(final ReceiptUploadWorker.Companion companion, final Context context, long delay, TimeUnit units, final int mask, final Object marker) {
            // Example: mask 6 with no delay or units given runs as enqueueAfter(context, 0,
            // SECONDS), which schedules without delay. Mask 2 alone keeps the given units but sets
            // the delay to 0.
            if((mask & 2) != 0) {
                delay = 0L;
            }

            if((mask & 4) != 0) {
                units = TimeUnit.SECONDS;
            }

            companion.enqueueAfter(context, delay, units);
        }

        public final void enqueueWithDelay(final Context context)
        {
            // Gives a fixed 60-second delay before the upload attempt.
            enqueueAfter(context, 60L, TimeUnit.SECONDS);
        }

        public final void cancel(final Context context)
        {
            // Cancels every request queued under the shared name, including those chained by
            // APPEND.
            WorkManager.getInstance(context).cancelUniqueWork("upload_receipt_one_time");
        }
    }

    /**
     * Static entry point that delegates to enqueueWithDelay, so it too waits 60 seconds.
     */
    public static final void enqueue(final Context context) {
        Companion.enqueueWithDelay(context);
    }
}
