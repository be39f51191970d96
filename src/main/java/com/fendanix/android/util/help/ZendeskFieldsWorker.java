/*
 * Background job that sends the current user's id to the help service as a user field. The
 * Companion queues it as unique one-time work that needs a network connection, and cancels it by
 * that same name. Each run blocks on the upload and returns success, or retry when the upload
 * fails, location is off or no user exists.
 */
package com.fendanix.android.util.help;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import entity.User;

import java.util.Map;

import javax.inject.Inject;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import location.LocationProvider;

import app.log.Log2;

import rx.Single;

import app.support.zendesk.ZendeskHelpService;

import app.user.UserStore;

/**
 * Uploads the current user's id to Zendesk as a user field. Asks WorkManager to retry when the upload fails or
 * when it cannot be done yet.
 */
public final class ZendeskFieldsWorker extends Worker {

    /**
     * Unique work name shared by enqueue and cancel, so both act on the same queued job.
     */
    private static final String WORKER_ONE_TIME = "zendesk_fields_one_time";

    public static final ZendeskFieldsWorker.Companion companion = new ZendeskFieldsWorker.Companion(null);
    @Inject
    public UserStore userManager;

    @Inject
    public ZendeskHelpService zendesk;

    @Inject
    public UserPrefs userPrefs;


    public ZendeskFieldsWorker(Context context, WorkerParameters params) {
        super(context, params);
        // Injection fills the @Inject fields here; the getters below throw if it left one unset.
        App.from(context).getUserPanelProvider().inject(this);
    }

    @Override
    public Result doWork() {
        User user = getUserManager().getUser();
        // Either missing condition returns retry, so WorkManager reschedules the job instead of
        // finishing it.
        if (LocationProvider.isLocationEnabled() && user != null) {
            Map<String, String> fields = MapsKt.mapOf(TuplesKt.to("user_id", String.valueOf(user.id)));
            // doOnError sits before onErrorReturn so a failure is logged before it becomes retry;
            // with the order swapped the error would be replaced before it was ever logged.
            Single<Result> single = getZendesk().updateUserFields(fields)
                    .doOnSuccess(FieldsUploadLogger.INSTANCE::invoke)
                    .doOnError(Log2::warnThrowable)
                    .map(SuccessResultMapper.INSTANCE::invoke)
                    .onErrorReturn(throwable -> Result.retry());
            // Blocks the worker's thread until the upload finishes; because of onErrorReturn, an
            // upload error yields retry here instead of throwing.
            return single.toBlocking().value();
        } else {
            return Result.retry();
        }
    }

    public final UserStore getUserManager() {
        UserStore manager = this.userManager;
        if (manager != null) {
            return manager;
        } else {
            // Kotlin's helper throws UninitializedPropertyAccessException, so the null return is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            return null;
        }
    }

    public final ZendeskHelpService getZendesk() {
        ZendeskHelpService service = this.zendesk;
        if (service != null) {
            return service;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("zendesk");
            return null;
        }
    }

    public static final class Companion {
        public final void cancel(Context context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORKER_ONE_TIME);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * KEEP ignores this request while work with the same name is still pending or running, so
         * repeated calls queue at most one upload.
         */
        public final void enqueue(Context context) {
            Constraints constraints = (new Constraints.Builder())
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest oneTimeRequest = (new OneTimeWorkRequest.Builder(ZendeskFieldsWorker.class))
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context)
                    .beginUniqueWork(WORKER_ONE_TIME, ExistingWorkPolicy.KEEP, oneTimeRequest)
                    .enqueue();
        }
    }
}
