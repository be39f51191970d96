/*
 * Keeps the locally stored terms-and-conditions agreement in line with the backend, as a
 * background job. If a local agreement exists, doWork calls updateAgreement2, then fetches the
 * profile, and clears the local value once the profile no longer requires agreement. It blocks on
 * this Rx chain and turns the first profile into success, or any error into retry. The Companion
 * schedules one uniquely named one-time run that needs a network connection, and cancels it under
 * the same name. The constructor fills the injected fields, and the getters throw if either one is
 * still null.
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
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import kotlin.Unit;

import entity.User;

import kotlin.jvm.functions.Function1;

import javax.inject.Inject;

import app.log.Log2;

import rx.Observable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.user.data.UserRepository;

/**
 * Ensures that agreement has same value on backend as it is locally.
 */
public final class AgreementUpdateWorker extends Worker {
    /**
     * Single holder of the scheduling helpers, reached by callers as
     * AgreementUpdateWorker.Companion.enqueue or cancel.
     */
    public static final Companion Companion = new Companion(null);

    @Inject public UserPrefs userPrefs;
    @Inject public UserRepository profileApi;

    public AgreementUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // Injection must finish here because doWork reads the fields through getters, which throw
        // an uninitialized-property exception when a field is null.
        App.from(context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Result result;
        // With no local agreement there is nothing to reconcile, so the else branch returns
        // success without any network call.
        if (getUserPrefs().termsAndConditionsLocalAgreement() != null) {
            // flatMap starts fetchProfile for each item updateAgreement2 emits, so the profile is
            // read only after the update call. doOnError only logs, and onErrorReturn turns any
            // error from either call into retry.
            final Observable<Result> operation = getProfileApi()
                    .updateAgreement2()
                    .flatMap(t -> getProfileApi().fetchProfile())
                    .doOnNext(profile -> {
                        // The local agreement is dropped once the backend no longer requires it
                        if (!profile.requireTcAgreement) {
                            // Passing null clears the stored agreement, so later runs take the
                            // else branch and finish at once.
                            getUserPrefs().termsAndConditionsLocalAgreement(null);
                        }
                    })
                    .doOnError(ErrorLogger.INSTANCE::invoke)
                    .map(SuccessResult.INSTANCE::invoke)
                    .onErrorReturn(FailureResult.INSTANCE::invoke);

            // Blocks the worker thread until the first item arrives. If the chain completes
            // without emitting, first() throws NoSuchElementException instead of returning a
            // result.
            result = operation.toBlocking().first();
            Intrinsics.checkNotNull(result);
        } else {
            result = Result.success();
            Intrinsics.checkNotNull(result);
        }
        return result;
    }

    /**
     * Ignores the profile's content: reaching this point only means the update and fetch both
     * succeeded.
     */
    private static final class SuccessResult extends Lambda<Result> implements Function1<User, Result> {
        public static final SuccessResult INSTANCE = new SuccessResult();
        private SuccessResult() { super(1); }

        @NonNull
        @Override
        public final Result invoke(@NonNull final User user) {
          return Result.success();
        }
    }

    /**
     * Any failure becomes retry, so WorkManager reschedules the run instead of marking it failed.
     */
    private static final class FailureResult extends Lambda<Result> implements Function1<Throwable, Result> {
        public static final FailureResult INSTANCE = new FailureResult();
        private FailureResult() { super(1); }

        @NonNull
        @Override
        public final Result invoke(Throwable throwable) {
            return Result.retry();
        }
    }

    /**
     * Used through doOnError, so it logs the throwable as a warning and returns Unit without
     * changing the stream.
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

    @NonNull
    public final UserRepository getProfileApi() {
        // Null here means injection did not run, and the call fails fast with the property name.
        UserRepository value = this.profileApi;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileApi");
        }

        return value;
    }

    @NonNull
    public final UserPrefs getUserPrefs() {
        UserPrefs value = this.userPrefs;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        }

        return value;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void enqueue(final Context context)
        {
            // The job is held until a network connection is available.
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AgreementUpdateWorker.class).setConstraints(constraints).build();
            // With KEEP, a request is ignored while work under this name is still pending or
            // running, so repeated calls never queue duplicates.
            WorkManager.getInstance(context)
                    .beginUniqueWork("agreement_update_one_time", ExistingWorkPolicy.KEEP, request)
                    .enqueue();
        }

        public final void cancel(final Context context) {
            // Same unique name as enqueue, so this stops the pending or running job.
            WorkManager.getInstance(context).cancelUniqueWork("agreement_update_one_time");
        }
    }
}
