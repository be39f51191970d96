package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.helpers.ToolbarController;
import app.rx.DefaultErrorHandler;
import app.scheduling.MainThreadScheduler;
import app.util.ContextErrorHandler;

import tj.v_2;

public abstract class BaseActivity extends AppCompatActivity implements mi.b_2<ni.a_2> {
    /**
     * Only the lifecycle callbacks below push events here. The transformers from bindActivity2 and
     * bindUntilEventSingle are built from this subject.
     */
    private final jo.a_2<ni.a_2> lifecycleSubject = jo.a_2.b1();

    public final <T> tn.f_2<T> bindToolbar(tn.f_2<T> observable, ToolbarController toolbarController) {
        tn.f_2 composed = observable.i(DefaultErrorHandler.toolbarTransformer(toolbarController));
        return composed;
    }

    public final <T> tn.j_2<T> bindSingleFragmentLifecycle(tn.j_2<T> single) {
        tn.j_2 composed = single.b(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()).f());
        return composed;
    }

    public <T> mi.c_2<T> bindActivity2() {
        mi.c_2<T> transformer = ni.c_2.a(this.lifecycleSubject);
        return transformer;
    }

    public final <T> tn.f_2<T> bindUntilEvent2(tn.f_2<T> observable, ni.a_2 event) {
        tn.f_2 composed = observable.i(bindUntilEventSingle(event));
        return composed;
    }

    public <T> mi.c_2<T> bindUntilEventSingle(ni.a_2 event) {
        // Although its name says Single, this builds an mi.c_2 from the subject and event.
        // bindUntilEvent2 applies it to an f_2.
        mi.c_2 transformer = mi.d_2.c(this.lifecycleSubject, event);
        return transformer;
    }

    public final <T> tn.f_2<T> bindActivityLifecycle(tn.f_2<T> observable) {
        tn.f_2 composed = observable.i(bindActivity2());
        return composed;
    }

    public final <T> tn.j_2<T> bindActivityLifecycleSingle(tn.j_2<T> single) {
        tn.j_2 composed = single.b(bindActivity2().f());
        return composed;
    }

    public final <T> tn.m_2 subscribeWithLifecycle(tn.f_2<T> observable, final gk.l_2<? super T, v_2> onNext) {
        // Errors from the bound stream go to a ContextErrorHandler built with this activity.
        tn.f_2 observedOnMain = bindActivityLifecycle(observable).k0(MainThreadScheduler.getScheduler());
        yn.b_2 onNextAction = o -> invokeOnNext(onNext, o);
        gk.l_2 errorHandler = new ContextErrorHandler(this);
        return observedOnMain.G0(onNextAction, (yn.b_2<Throwable>) e -> invokeOnError(errorHandler, e));
    }

    public final <T> tn.m_2 subscribeSingleWithLifecycle(tn.j_2<T> single, final gk.l_2<? super T, v_2> onNext) {
        tn.j_2 observedOnMain = bindActivityLifecycleSingle(single).m(MainThreadScheduler.getScheduler());
        yn.b_2 onSuccessAction = o -> invokeOnSuccess(onNext, o);
        gk.l_2 errorHandler = new ContextErrorHandler(this);
        return observedOnMain.p(onSuccessAction, (yn.b_2<Throwable>) e -> invokeOnErrorSingle(errorHandler, e));
    }

    public final ActionBar getSupportActionBarOrThrow() {
        ActionBar supportActionBar = getSupportActionBar();
        // Throws instead of returning null when getSupportActionBar() yields nothing.
        if (supportActionBar == null) {
            throw new RuntimeException("ActionBar can't be null");
        }
        return supportActionBar;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // CREATE, START and RESUME are pushed after the super call. PAUSE, STOP and DESTROY are
        // pushed before it. Subscribers therefore see teardown events while the activity is still
        // in the state it is leaving. Swapping the order changes when bound streams react.
        this.lifecycleSubject.c(ni.a_2.CREATE);
    }

    @Override
    protected void onDestroy() {
        this.lifecycleSubject.c(ni.a_2.DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.lifecycleSubject.c(ni.a_2.PAUSE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.c(ni.a_2.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.c(ni.a_2.START);
    }

    @Override
    protected void onStop() {
        this.lifecycleSubject.c(ni.a_2.STOP);
        super.onStop();
    }

    public final <T> tn.f_2<T> bindFragmentLifecycle(tn.f_2<T> observable) {
        tn.f_2 composed = observable.i(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()));
        return composed;
    }

    @Override
    public tn.f_2<ni.a_2> f() {
        // Hands out lifecycleSubject.b() rather than the subject itself.
        tn.f_2<ni.a_2> observable = this.lifecycleSubject.b();
        return observable;
    }

    private static final void invokeOnNext(gk.l_2 onNext, Object o) {
        onNext.invoke(o);
    }

    private static final void invokeOnError(gk.l_2 onError, Throwable e) {
        onError.invoke(e);
    }

    private static final void invokeOnSuccess(gk.l_2 onSuccess, Object o) {
        onSuccess.invoke(o);
    }

    private static final void invokeOnErrorSingle(gk.l_2 onError, Throwable e) {
        onError.invoke(e);
    }
}
