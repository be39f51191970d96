/*
 * Refreshes remote configuration through ConfigRefresher as a background job, run only while
 * LocationProvider reports availability. doWork blocks until ensureUpToDate completes and then
 * returns success, or retry if it errors. Errors are logged first and then mapped to false. When
 * location is unavailable it returns success without doing anything. The Companion schedules a
 * one-time run and a 12-hour periodic run under two separate unique names, both needing a network
 * connection. cancelAll stops both.
 */
package com.fendanix.android.service.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fendanix.android.app.App;

import kotlin.Unit;

import app.inject.ConfigRefresher;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import location.LocationProvider;

import app.log.Log2;

import rx.Observable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Periodically refreshes core remote data locally.
 */
public final class CoreDataRefreshWorker extends Worker {
    public static final Companion Companion = new Companion(null);

    public CoreDataRefreshWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        // Fills api before doWork can run. getApi throws if this step left it null.
        App.from(appContext).getAppComponent().inject(this);
    }

    @Inject
    public ConfigRefresher api;

    @NonNull
    @Override
    public Result doWork() {
        // Unavailability returns success, not retry, so WorkManager does not reschedule. A
        // periodic request just waits for its next interval.
        if (LocationProvider.isAvailable()) {
            // ensureUpToDate gives a completion signal, so andThen emits TRUE only after it
            // finishes. An error skips TRUE, is logged, and then reaches onErrorReturn.
            final Observable<Boolean> ensureUpToDate = getApi().ensureUpToDate(getApplicationContext())
                    .doOnError(ErrorLogger.INSTANCE::invoke)
                    .andThen(Observable.just(Boolean.TRUE));
            // The chain always yields one Boolean: TRUE on completion, false on any error, which
            // the return line maps to success or retry.
            final Boolean success = ensureUpToDate.onErrorReturn(FalseOnError.INSTANCE::invoke)
                    .toBlocking()
                    .first();
            Intrinsics.checkNotNull(success);
            return success ? Result.success() : Result.retry();
        }

        return Result.success();
    }

    /**
     * Maps any throwable to false, so errors reach doWork as a value instead of being thrown from
     * toBlocking().
     */
    private static final class FalseOnError extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
        @NonNull public static final FalseOnError INSTANCE = new FalseOnError();
        private FalseOnError() { super(1); }

        @NonNull
        @Override
        public final Boolean invoke(Throwable throwable) {
            return false;
        }
    }

    @NonNull
    public final ConfigRefresher getApi() {
        // A null field means injection did not happen. The call then throws with the property name
        // instead of returning null.
        ConfigRefresher value = this.api;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
        }

        return value;
    }

    /**
     * Side-effect-only error hook: it writes a warning with the throwable and returns Unit,
     * leaving the error to flow on to onErrorReturn.
     */
    private static final class ErrorLogger extends Lambda implements Function1 {
        public static final ErrorLogger INSTANCE = new ErrorLogger();
        private ErrorLogger() { super(1); }

        public final void log(@NonNull final Throwable e) {
            Log2.warnThrowable(e);
        }

        @Override
        public Object invoke(Object o) {
            log((Throwable) o);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void enqueueOneTime(final Context context)
        {
            final Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // One-time refresh under ONE_TIME. With KEEP, a call made while one is pending or
            // running has no effect.
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CoreDataRefreshWorker.class)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context)
                    .beginUniqueWork(ONE_TIME, ExistingWorkPolicy.KEEP, request)
                    .enqueue();
        }

        public final void enqueuePeriodic(final Context context)
        {
            final Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // Repeats every 12 hours once connected. With ExistingPeriodicWorkPolicy.KEEP, calling
            // this again, for example at every app start, keeps the existing schedule instead of
            // restarting its timer.
            final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(CoreDataRefreshWorker.class, 12L, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(PERIODIC, ExistingPeriodicWorkPolicy.KEEP, request);
        }

        public final void cancelAll(final Context context)
        {
            final WorkManager manager = WorkManager.getInstance(context);
            // One-time and periodic requests are tracked under different names, so both must be
            // cancelled to stop all refreshes.
            manager.cancelUniqueWork(ONE_TIME);
            manager.cancelUniqueWork(PERIODIC);
        }

        /**
         * The two names must stay distinct from each other, or the one-time and periodic requests
         * would collide under a single unique work entry.
         */
        private static final String ONE_TIME = "core_data_one_time";
        private static final String PERIODIC = "core_data_periodic";
    }
}
