/*
 * Base Activity that publishes its lifecycle as RxLifecycle ActivityEvents through a
 * BehaviorSubject. It offers helpers that bind Observables and Singles to that lifecycle, to
 * DefaultErrorHandler transformers, and to the main thread. Each lifecycle override emits its
 * event, so transformers built from the subject end streams at the matching or chosen event. The
 * subscribe helpers chain lifecycle binding, a main-thread observeOn and a ContextErrorHandler for
 * errors.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.helpers.ToolbarController;
import errors.DefaultErrorHandler;
import app.scheduling.MainThreadScheduler;
import app.util.ContextErrorHandler;

import kotlin.Unit;

public abstract class BaseActivity extends AppCompatActivity implements com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent> {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a transformer created
     * mid-lifecycle still sees the current state.
     */
    private final rx.subjects.BehaviorSubject<com.trello.rxlifecycle.android.ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    public final <T> rx.Observable<T> bindToolbar(rx.Observable<T> observable, ToolbarController toolbarController) {
        // Applies the DefaultErrorHandler transformer built from the given toolbar controller.
        return observable.compose(DefaultErrorHandler.toolbarTransformer(toolbarController));
    }

    public final <T> rx.Single<T> bindSingleFragmentLifecycle(rx.Single<T> single) {
        return single.compose(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()).forSingle());
    }

    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindActivity2() {
        // bindActivity maps each event to its opposite (CREATE to DESTROY, START to STOP, RESUME
        // to PAUSE) and ends the stream when that opposite event arrives.
        return com.trello.rxlifecycle.android.RxLifecycleAndroid.bindActivity(this.lifecycleSubject);
    }

    public final <T> rx.Observable<T> bindUntilEvent2(rx.Observable<T> observable, com.trello.rxlifecycle.android.ActivityEvent event) {
        return observable.compose(bindUntilEventSingle(event));
    }

    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindUntilEventSingle(com.trello.rxlifecycle.android.ActivityEvent event) {
        // Although its name says Single, this builds an com.trello.rxlifecycle.LifecycleTransformer from the subject and event.
        // bindUntilEvent2 applies it to an Observable.
        return com.trello.rxlifecycle.RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    public final <T> rx.Observable<T> bindActivityLifecycle(rx.Observable<T> observable) {
        return observable.compose(bindActivity2());
    }

    public final <T> rx.Single<T> bindActivityLifecycleSingle(rx.Single<T> single) {
        // forSingle adapts the same lifecycle transformer so it can be applied to a Single.
        return single.compose(bindActivity2().forSingle());
    }

    public final <T> rx.Subscription subscribeWithLifecycle(rx.Observable<T> observable, final kotlin.jvm.functions.Function1<? super T, Unit> onNext) {
        // Lifecycle binding comes before observeOn, so the stream ends on the lifecycle event and
        // onNext is called on the main-thread scheduler.
        rx.Observable observedOnMain = bindActivityLifecycle(observable).observeOn(MainThreadScheduler.getScheduler());
        rx.functions.Action1 onNextAction = o -> invokeOnNext(onNext, o);
        // Errors go to a ContextErrorHandler built with this activity, not back to the caller.
        kotlin.jvm.functions.Function1 errorHandler = new ContextErrorHandler(this);
        return observedOnMain.subscribe(onNextAction, (rx.functions.Action1<Throwable>) e -> invokeOnError(errorHandler, e));
    }

    public final <T> rx.Subscription subscribeSingleWithLifecycle(rx.Single<T> single, final kotlin.jvm.functions.Function1<? super T, Unit> onNext) {
        // Same chain as subscribeWithLifecycle, applied to a Single: the success value goes to
        // onNext.
        rx.Single observedOnMain = bindActivityLifecycleSingle(single).observeOn(MainThreadScheduler.getScheduler());
        rx.functions.Action1 onSuccessAction = o -> invokeOnSuccess(onNext, o);
        kotlin.jvm.functions.Function1 errorHandler = new ContextErrorHandler(this);
        return observedOnMain.subscribe(onSuccessAction, (rx.functions.Action1<Throwable>) e -> invokeOnErrorSingle(errorHandler, e));
    }

    public final ActionBar getSupportActionBarOrThrow() {
        // getSupportActionBar can return null, for example when the theme has no action bar and
        // none was set. This turns that case into an immediate RuntimeException.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            throw new RuntimeException("ActionBar can't be null");
        }
        return supportActionBar;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Events that begin a state are emitted after the super call, and those that end one
        // (PAUSE, STOP, DESTROY) before it. Bound streams therefore stop while the activity is
        // still in the state they depended on.
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.CREATE);
    }

    @Override
    protected void onDestroy() {
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.STOP);
        super.onStop();
    }

    public final <T> rx.Observable<T> bindFragmentLifecycle(rx.Observable<T> observable) {
        // Composes only the DefaultErrorHandler transformer built from the support fragment
        // manager. No lifecycle transformer is added.
        return observable.compose(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()));
    }

    @Override
    public rx.Observable<com.trello.rxlifecycle.android.ActivityEvent> lifecycle() {
        // Hands out lifecycleSubject.asObservable() rather than the subject itself.
        return this.lifecycleSubject.asObservable();
    }

    @Override
    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindToLifecycle() {
        // Both LifecycleProvider methods delegate to the helpers above, so the interface methods
        // and the helpers yield the same transformers.
        return bindActivity2();
    }

    @Override
    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent event) {
        return bindUntilEventSingle(event);
    }

    private static final void invokeOnNext(kotlin.jvm.functions.Function1 onNext, Object o) {
        onNext.invoke(o);
    }

    private static final void invokeOnError(kotlin.jvm.functions.Function1 onError, Throwable e) {
        onError.invoke(e);
    }

    private static final void invokeOnSuccess(kotlin.jvm.functions.Function1 onSuccess, Object o) {
        onSuccess.invoke(o);
    }

    private static final void invokeOnErrorSingle(kotlin.jvm.functions.Function1 onError, Throwable e) {
        onError.invoke(e);
    }
}
