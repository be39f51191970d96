/*
 * Builds Action1<Throwable> error handlers that pick out certain HTTP status codes and pass
 * everything else to a parent handler, by default DefaultErrorHandler.handler(caller). Two static
 * callbacks hold the reactions to a locked account and to a required verification; they start as
 * no-ops and setHandlers replaces them. The handlers read these fields only when an error arrives,
 * so handlers built before setHandlers still use the later replacements.
 */
package com.fendanix.android.ui.verification;

import android.app.Activity;

import errors.DefaultErrorHandler;

import java.util.Collections;
import java.util.Set;

import retrofit2.HttpException;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Action2;

import app.log.Log2;

public class VerificationErrorHandler {
    /**
     * Default no-op; it receives the activity and the set of verification types to show.
     */
    private static Action2<Activity, Set<VerificationType>> verificationLauncher = (activity, set) -> ignoreVerification(activity, set);
    private static Action1<Activity> lockedHandler = activity -> ignoreLocked(activity);

    public enum VerificationType {
        PHONE,
        EMAIL,
        IDENTITY
    }

    /**
     * Replaces both callbacks; a null passed here fails only when a matching error later arrives.
     */
    public static void setHandlers(Action2<Activity, Set<VerificationType>> verificationHandler, Action1<Activity> onLockedHandler) {
        verificationLauncher = verificationHandler;
        lockedHandler = onLockedHandler;
    }

    /** HTTP 423 goes to the locked handler, 424 to the verification launcher, anything else to the parent. */
    private static void handleHttpError(Activity caller, Action1<Throwable> parent, Throwable throwable) {
        boolean hasHandled = false;
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 423) {
                Log2.d(throwable.getMessage());
                lockedHandler.call(caller);
                hasHandled = true;
            } else if (code == 424) {
                Log2.d(throwable.getMessage());
                // A 424 passes an empty set, so the launcher gets no specific verification types.
                verificationLauncher.call(caller, Collections.emptySet());
                hasHandled = true;
            }
        }
        if (!hasHandled) {
            parent.call(throwable);
        }
    }

    /**
     * A matching status goes through the full handler, so 423 and 424 still get their special
     * routing; any other error skips it. For example, errorHandlerFor(activity, 424) sends a 423
     * straight to the parent, not to the locked handler.
     */
    private static void handleHttpErrorCode(int httpCode, Activity activity, Action1<Throwable> parent, Throwable throwable) {
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == httpCode) {
            errorHandlerWith(activity, parent).call(throwable);
        } else {
            parent.call(throwable);
        }
    }

    /**
     * Only an HTTP 404 is absorbed, as Observable.just(null). Every other throwable, HTTP or not, goes to
     * Observable.error.
     */
    public static <T> Observable<T> ignoreNotFound(Throwable throwable) {
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 404) {
            return Observable.just(null);
        }
        return Observable.error(throwable);
    }

    /**
     * The parent is the app's DefaultErrorHandler for this activity.
     */
    public static Action1<Throwable> errorHandler(Activity caller) {
        return errorHandlerWith(caller, DefaultErrorHandler.handler(caller));
    }

    public static Action1<Throwable> errorHandlerWith(Activity caller, Action1<Throwable> parent) {
        return throwable -> handleHttpError(caller, parent, throwable);
    }

    /**
     * Special routing applies only when the status equals code.
     */
    public static Action1<Throwable> errorHandlerFor(Activity caller, int code) {
        return errorHandlerForCode(caller, code, DefaultErrorHandler.handler(caller));
    }

    public static Action1<Throwable> errorHandlerForCode(Activity caller, int code, Action1<Throwable> parent) {
        return throwable -> handleHttpErrorCode(code, caller, parent, throwable);
    }

    private static void ignoreVerification(Activity activity, Set<VerificationType> set) {
    }

    private static void ignoreLocked(Activity activity) {
    }

    /**
     * Shows the given verification types through whichever launcher setHandlers last installed.
     */
    public static void showVerification(Activity activity, Set<VerificationType> types) {
        verificationLauncher.call(activity, types);
    }
}
