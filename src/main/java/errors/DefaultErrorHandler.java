/*
 * Turns errors into user-visible messages and wires Rx streams onto the io and main threads with
 * progress UI. The handler path runs handle, which logs the error, reads message and code from an
 * HttpException body, and then hands show to the main thread. show picks a toast or, for a
 * suspended user, the error dialog. Many public factories are plain aliases of forContext,
 * transformer, errorTransformer, fragmentManagerTransformer or toolbarTransformer.
 * ProgressTransformer ties a Progress (a DialogProgress or a ToolbarProgress) to subscribe,
 * terminate and unsubscribe, and its Single and Completable variants reuse that same Progress
 * instance.
 */
package errors;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fendanix.android.R;
import com.trello.rxlifecycle.LifecycleTransformer;

import org.json.JSONException;
import org.json.JSONObject;

import app.helpers.ApiErrors;
import app.helpers.ErrorCode;
import app.helpers.ErrorCodeLookup;
import app.helpers.ToolbarController;
import app.log.Log2;
import app.phone.ErrorDialogs;
import app.scandialog.ProgressDialogFragment;
import app.scheduling.MainThreadScheduler;
import retrofit2.HttpException;
import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's shared error handling: handlers that log an error and show it to the user, and
 * transformers that move work to the io scheduler, deliver on the main thread and show progress
 * (a progress dialog in a FragmentManager, or the toolbar's progress bar) while a stream runs.
 */
public final class DefaultErrorHandler {
    /**
     * Tag used only when adding the progress dialog; DialogProgress dismisses through its own
     * reference, not by looking up this tag.
     */
    private static final String PROGRESS_TAG = "DefaultErrorHandler.progress";

    private DefaultErrorHandler() {
    }

    // ---- handlers -------------------------------------------------------------------------

    /**
     * Logs the error, then shows the server's message (or the generic error text) as a toast. A
     * suspended user gets the error dialog instead, when an activity that is not finishing is at hand.
     */
    public static Action1<Throwable> forContext(Context context) {
        return error -> handle(context, error);
    }

    /**
     * Alias of forContext, like every one-line Context factory from here to defaultErrorConsumer.
     */
    public static Action1<Throwable> create(Context context) {
        return forContext(context);
    }

    public static Action1<Throwable> of(Context context) {
        return forContext(context);
    }

    public static Action1<Throwable> from(Context context) {
        return forContext(context);
    }

    public static Action1<Throwable> handler(Context context) {
        return forContext(context);
    }

    public static Action1<Throwable> errorHandler(Context context) {
        return forContext(context);
    }

    public static Action1<Throwable> forActivity(Context context) {
        return forContext(context);
    }

    public static Action1<Throwable> defaultErrorConsumer(Context context) {
        return forContext(context);
    }

    /**
     * Same behaviour as forContext, but typed by E so it fits subscribers that expect an action
     * over a narrower Throwable subtype.
     */
    public static <E extends Throwable> Action1<E> errorAction(Context context) {
        return error -> handle(context, error);
    }

    private static void handle(Context context, Throwable error) {
        Log2.warnThrowable(error);
        // With a null context the error is still logged above, but nothing is shown.
        if (context == null) {
            return;
        }
        // Stays null for non-HTTP errors and when the body fails to parse, so show falls back to
        // the generic error text.
        String message = null;
        ErrorCode code = null;
        if (error instanceof HttpException) {
            try {
                // The error body can be read only once, so message and code come from one parse.
                JSONObject json = ApiErrors.parseJson((HttpException) error);
                message = json.optString("message");
                code = ErrorCodeLookup.fromCode(json.optString("code"));
            } catch (JSONException e) {
                Log2.warnThrowable(e);
            }
        }
        // Copied into final locals because the lambda passed to runOnMain must capture effectively
        // final values.
        final String serverMessage = message;
        // A null code (non-HTTP error or parse failure) compares unequal, so such errors never
        // take the suspended path.
        final boolean suspended = code == ErrorCode.USER_SUSPENDED;
        // Toasts and dialogs must be created on the main thread, but Rx error callbacks can arrive
        // on any thread.
        runOnMain(() -> show(context, serverMessage, suspended));
    }

    private static void show(Context context, String message, boolean suspended) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            // A finishing activity holds no dialog: the message is shown through the application.
            context = context.getApplicationContext();
        }
        // A finishing activity was swapped for the application context above, so it fails this
        // check and a suspended user gets the toast instead of the dialog.
        if (suspended && context instanceof Activity) {
            ErrorDialogs.createErrorDialog(context, message == null ? "" : message).show();
            return;
        }
        // The empty-string check also catches an absent "message" key, because
        // JSONObject.optString returns "" rather than null when the key is missing.
        if (message == null || message.length() == 0) {
            message = context.getString(R.string.error_message_system_or_network);
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, before handle returns; otherwise it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    // ---- scheduling ---------------------------------------------------------------------

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> transformer() {
        // subscribeOn moves the subscription and upstream work to io, and observeOn moves every
        // onNext, onError and onCompleted to the main thread.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler());
    }

    /**
     * Alias of transformer(), like the other no-argument factories down to loadingTransformer.
     */
    public static <T> Observable.Transformer<T, T> create() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> scheduler() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> ioScheduler() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> ioToMainScheduler() {
        return transformer();
    }

    public static <T> Observable.Transformer<T, T> loadingTransformer() {
        return transformer();
    }

    /**
     * Logs an error and ends the stream quietly instead, for streams whose errors were already
     * shown upstream or that are started again from outside.
     */
    public static <T> Observable.Transformer<T, T> errorTransformer() {
        // Items emitted before the error still reach the subscriber, which then gets onCompleted
        // instead of onError, so no error handler of the subscriber runs.
        return observable -> observable.onErrorResumeNext(error -> {
            Log2.warnThrowable(error);
            return Observable.<T>empty();
        });
    }

    /**
     * Same as errorTransformer: after logging, the stream ends and is not subscribed again.
     */
    public static <T> Observable.Transformer<T, T> retryOnError() {
        return errorTransformer();
    }

    // ---- progress ------------------------------------------------------------------------

    /** Schedules like transformer() and shows a progress dialog in fragmentManager meanwhile. */
    public static <T> ProgressTransformer<T> fragmentManagerTransformer(FragmentManager fragmentManager) {
        // Each call makes its own DialogProgress, so separate streams track separate dialogs.
        return new ProgressTransformer<>(new DialogProgress(fragmentManager));
    }

    public static <T> ProgressTransformer<T> transformer(FragmentManager fragmentManager) {
        return fragmentManagerTransformer(fragmentManager);
    }

    public static <T> ProgressTransformer<T> fragmentTransformer(FragmentManager fragmentManager) {
        return fragmentManagerTransformer(fragmentManager);
    }

    public static <T> ProgressTransformer<T> dialogTransformer(FragmentManager fragmentManager) {
        return fragmentManagerTransformer(fragmentManager);
    }

    public static <T> ProgressTransformer<T> forFragment(FragmentManager fragmentManager) {
        return fragmentManagerTransformer(fragmentManager);
    }

    public static <T> ProgressTransformer<T> withProgress(FragmentManager fragmentManager) {
        return fragmentManagerTransformer(fragmentManager);
    }

    public static <T> ProgressTransformer<T> progressTransformer(FragmentManager fragmentManager) {
        return fragmentManagerTransformer(fragmentManager);
    }

    public static <T> ProgressTransformer<T> withProgress(FragmentActivity activity) {
        return fragmentManagerTransformer(activity.getSupportFragmentManager());
    }

    /** Schedules like transformer() and shows the toolbar's progress bar meanwhile. */
    public static <T> ProgressTransformer<T> toolbarTransformer(ToolbarController toolbarController) {
        return new ProgressTransformer<>(new ToolbarProgress(toolbarController));
    }

    public static <T> ProgressTransformer<T> withToolbar(ToolbarController toolbarController) {
        return toolbarTransformer(toolbarController);
    }

    public static <T> ProgressTransformer<T> withProgress(ToolbarController toolbarController) {
        return toolbarTransformer(toolbarController);
    }

    public static <T> ProgressTransformer<T> progressTransformer(ToolbarController toolbarController) {
        return toolbarTransformer(toolbarController);
    }

    /**
     * show runs once per subscription, but hide can run twice for one stream (on terminate and
     * again on unsubscribe), so implementations must tolerate a repeated hide.
     */
    private interface Progress {
        void show();

        void hide();
    }

    private static final class DialogProgress implements Progress {
        private final FragmentManager fragmentManager;
        /**
         * Non-null only while a dialog added by this instance is up; it keeps show from adding a
         * second dialog.
         */
        private ProgressDialogFragment dialog;

        DialogProgress(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void show() {
            // Nothing is added once the manager is destroyed, since a transaction on it cannot be
            // committed.
            if (dialog != null || fragmentManager.isDestroyed()) {
                return;
            }
            dialog = ProgressDialogFragment.newInstance(false);
            // A plain commit() throws IllegalStateException after the host saved its state;
            // allowing state loss lets the dialog still be added then.
            fragmentManager.beginTransaction().add(dialog, PROGRESS_TAG).commitAllowingStateLoss();
        }

        @Override
        public void hide() {
            ProgressDialogFragment shown = dialog;
            // Cleared before dismissing, so the second hide from doOnUnsubscribe finds null and
            // does nothing, and a later show can add a fresh dialog.
            dialog = null;
            if (shown != null && !fragmentManager.isDestroyed()) {
                shown.dismissAllowingStateLoss();
            }
        }
    }

    private static final class ToolbarProgress implements Progress {
        private final ToolbarController toolbarController;

        ToolbarProgress(ToolbarController toolbarController) {
            this.toolbarController = toolbarController;
        }

        @Override
        public void show() {
            toolbarController.showProgress();
        }

        @Override
        public void hide() {
            toolbarController.hideProgress();
        }
    }

    /**
     * Subscribes on io, delivers on the main thread, shows the progress on subscribe and hides it
     * when the stream ends or is unsubscribed. Works for Observable, Single and Completable.
     */
    public static final class ProgressTransformer<T> implements LifecycleTransformer<T> {
        private final Progress progress;

        ProgressTransformer(Progress progress) {
            this.progress = progress;
        }

        public ProgressTransformer<T> build() {
            return this;
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            Action0 show = progress::show;
            Action0 hide = progress::hide;
            // doOnSubscribe sits after subscribeOn, so show runs on the subscribing thread;
            // doOnTerminate sits after observeOn, so hide runs on the main thread when the stream
            // completes or fails; doOnUnsubscribe covers a cancellation that skips terminate.
            return observable.subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .doOnSubscribe(show)
                    .doOnTerminate(hide)
                    .doOnUnsubscribe(hide);
        }

        @Override
        public <U> Single.Transformer<U, U> forSingle() {
            // A new transformer that shares this Progress, so a Single composed this way shares
            // its dialog or toolbar state with Observables composed by this instance.
            return single -> single.toObservable().compose(new ProgressTransformer<U>(progress)).toSingle();
        }

        @Override
        public Completable.Transformer forCompletable() {
            // Widened to Observable<Object> because a Completable emits no items and
            // ProgressTransformer needs an element type.
            return completable -> completable.<Object>toObservable().compose(new ProgressTransformer<Object>(progress)).toCompletable();
        }
    }
}
