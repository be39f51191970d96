/*
 * A WorkManager job that gets the device's Firebase Cloud Messaging token and registers it. The
 * Companion enqueues it as unique one-time work named "cloud_registration_one_time" that needs a
 * network connection, and cancels it by the same name. doWork fetches the token synchronously,
 * saves it in UserPrefs and passes it to Adjust. registerToken then sends it to the user
 * repository and after that to Zendesk, blocking until both finish and turning the outcome into
 * success or failure. Dependencies are injected in the constructor.
 */
package com.fendanix.android.fcm;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import location.LocationProvider;
import app.log.Log2;
import app.user.data.UserRepository;
import app.support.zendesk.ZendeskHelpService;

import com.adjust.sdk.Adjust;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class CloudMessageRegistrationWorker extends Worker {

    public AppPrefs appPrefs;

    public UserRepository profileApi;

    public UserPrefs userPrefs;

    public ZendeskHelpService zendesk;

    public static final Companion Companion = new Companion(null);

    /**
     * Throws UninitializedPropertyAccessException if injection left the field null; the return
     * after it is never reached.
     */
    public final UserRepository getProfileApi() {
        UserRepository profileApi = this.profileApi;
        if (profileApi != null) {
            return profileApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profileApi");
        return null;
    }

    public final UserPrefs getUserPrefs() {
        UserPrefs userPrefs = this.userPrefs;
        if (userPrefs != null) {
            return userPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        return null;
    }

    public final ZendeskHelpService getZendesk() {
        ZendeskHelpService zendesk = this.zendesk;
        if (zendesk != null) {
            return zendesk;
        }
        Intrinsics.throwUninitializedPropertyAccessException("zendesk");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void cancel(android.content.Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // Uses the same unique name as enqueue, so it cancels only this registration work.
            WorkManager.getInstance(context).cancelUniqueWork("cloud_registration_one_time");
        }

        public final void enqueue(android.content.Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CloudMessageRegistrationWorker.class)
                    .setConstraints(constraints)
                    .build();
            // With KEEP, a request arrives while work of this name is pending or running is
            // dropped, so repeated calls never queue a second job.
            WorkManager.getInstance(context)
                    .beginUniqueWork("cloud_registration_one_time", ExistingWorkPolicy.KEEP, request)
                    .enqueue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CloudMessageRegistrationWorker(android.content.Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");

        // Injection happens in the constructor, before doWork, so the getters have values when the
        // job runs.
        App.from(context).getUserPanelProvider().injectCloudMessageRegistrationWorker(this);
    }

    /**
     * Zendesk is contacted only after updateGcmToken completes. An error in either step is logged,
     * skips the rest and becomes failure. toBlocking().value() waits on the worker's background
     * thread.
     */
    private final ListenableWorker.Result registerToken(final String token) {
        return getProfileApi().updateGcmToken(token).andThen(sendTokenToZendesk(token))
                .doOnError(throwable -> logRegistrationError(throwable))
                .map(o -> toResult(ToSuccessResult.INSTANCE, o))
                .onErrorReturn(throwable -> failureOnError(throwable))
                .toBlocking().value();
    }

    /**
     * The debug log is written only when Zendesk reports success.
     */
    private final Single<String> sendTokenToZendesk(String token) {
        Single<String> result = getZendesk().registerPushToken(token)
                .doOnSuccess(o -> logTokenSent(LogRegistrationSent.INSTANCE, o));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSuccess(...)");
        return result;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // When LocationProvider.isAvailable() is false, the job ends as success without fetching a
        // token, so WorkManager does not run it again.
        if (!LocationProvider.isAvailable()) {
            Intrinsics.checkNotNullExpressionValue(ListenableWorker.Result.success(), "success(...)");
            return ListenableWorker.Result.success();
        }
        try {
            // Tasks.await blocks until the token task ends and throws on failure or interruption;
            // the catch below handles that.
            java.lang.String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            // The token is saved locally and given to Adjust before the server calls, so both
            // happen even if registerToken later fails.
            getUserPrefs().fcmRegistrationId(token);
            Log2.errorFormat("FCM Registration Token received");
            Adjust.setPushToken(token, getApplicationContext());
            Intrinsics.checkNotNull(token);
            return registerToken(token);
        } catch (java.lang.Throwable throwable) {
            Log2.warnThrowable(throwable);

            java.lang.Object resultFailure = ListenableWorker.Result.failure();
            Intrinsics.checkNotNull(resultFailure);
            return (ListenableWorker.Result) resultFailure;
        }
    }

    /**
     * Used by the map step: applies the function to the value and casts the result.
     */
    private static final ListenableWorker.Result toResult(Function1 mapper, java.lang.Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");

        return (ListenableWorker.Result) mapper.invoke(value);
    }

    private static final void logRegistrationError(java.lang.Throwable throwable) {
        Log2.warnThrowable(throwable);
    }

    /**
     * Every error becomes failure, never retry.
     */
    private static final ListenableWorker.Result failureOnError(java.lang.Throwable throwable) {
        return ListenableWorker.Result.failure();
    }

    /**
     * Calls the logger only for its side effect; its return value is dropped.
     */
    private static final void logTokenSent(Function1 logger, java.lang.Object value) {
        Intrinsics.checkNotNullParameter(logger, "$tmp0");
        logger.invoke(value);
    }
}
