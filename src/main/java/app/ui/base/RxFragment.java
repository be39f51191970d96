/*
 * Base fragment that binds Observables to its lifecycle and subscribes to them on the main thread,
 * with errors going through ErrorLogger. It also observes LiveData against the view lifecycle and
 * sets the action-bar title. Several members follow the Kotlin default-argument convention: a mask
 * bit marks an omitted argument, and the bridge substitutes the default.
 */
package app.ui.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import errors.DefaultErrorHandler;
import app.scheduling.MainThreadScheduler;

import kotlin.Unit;

public abstract class RxFragment extends BaseFragment {

    /**
     * Holds the last title passed to setTitle. It is written only when the host activity is an
     * AppCompatActivity.
     */
    private String title;


    public final <T> rx.Observable<T> bindToLifecycle(rx.Observable<T> observable) {
        // Despite its name, this applies only the DefaultErrorHandler transformer built from the
        // parent fragment manager, not a lifecycle transformer.
        return observable.compose(DefaultErrorHandler.fragmentManagerTransformer(getParentFragmentManager()));
    }

    public final <T> rx.Observable<T> bindLifecycleCompose(rx.Observable<T> observable, com.trello.rxlifecycle.android.FragmentEvent event) {
        if (event == null) {
            return observable.compose(lifecycleTransformer());
        } else {
            return observable.compose(untilEventTransformer(event));
        }
    }

    /**
     * Bridge for a default argument. Bit 0 of mask means the event was omitted, so mask 1
     * passes null whatever event holds. A non-null obj is always rejected.
     */
    public static rx.Observable bindLifecycleComposeDefault(RxFragment rxFragment, rx.Observable observable, com.trello.rxlifecycle.android.FragmentEvent event, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lifecycle");
        }
        return rxFragment.bindLifecycleCompose(observable, (mask & 1) != 0 ? null : event);
    }

    public final <T> rx.Subscription subscribeWithLifecycle(rx.Observable<T> observable, final kotlin.jvm.functions.Function1<? super T, Unit> onNext) {
        // Mask 1 with a null event takes the default path, so the stream is composed with
        // lifecycleTransformer() before moving to the main thread.
        rx.Observable observedOnMain = bindLifecycleComposeDefault(this, observable, null, 1, null).observeOn(MainThreadScheduler.getScheduler());

        rx.functions.Action1 onNextAction = o -> invokeOnNext(onNext, o);

        // Errors go to an ErrorLogger for this fragment, which must still be attached when an
        // error is delivered.
        kotlin.jvm.functions.Function1 errorLogger = createErrorLogger(this);

        return observedOnMain.subscribe(onNextAction, (rx.functions.Action1<Throwable>) e -> invokeOnError(errorLogger, e));
    }

    public final kotlin.jvm.functions.Function1<Throwable, Unit> createErrorLogger(Fragment fragment) {
        return new ErrorLogger(fragment);
    }

    public final <T> void observeLiveData(LiveData<T> liveData, final kotlin.jvm.functions.Function1<? super T, Unit> observer) {
        // The view lifecycle owner detaches the observer when the view is destroyed.
        // getViewLifecycleOwner throws if there is no view, for example before onCreateView.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 adapter = new ConsumerAdapter(observer);
        liveData.observe(viewLifecycleOwner, t -> invokeObserver(adapter, t));
    }

    public RxFragment() {
        // Mask 1 discards layoutId, so the no-argument constructor passes layout id 0.
        this(0, 1, null);
    }

    public RxFragment(int layoutId) {
        super(layoutId);
    }

    public RxFragment(int layoutId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask 1 with layoutId 42 gives layout 0, while mask 0 passes 42 through.
        this((mask & 1) != 0 ? 0 : layoutId);
    }

    protected final void setTitleRes(int titleId) {
        setTitle(getString(titleId));
    }

    protected final void setTitle(String title) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            // Inside an AppCompatActivity, a missing action bar throws NullPointerException here.
            // Any other host activity leaves both the title and the field unchanged.
            kotlin.jvm.internal.Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(title);
            this.title = title;
        }
    }

    private static final void invokeOnError(kotlin.jvm.functions.Function1 onError, Throwable e) {
        onError.invoke(e);
    }

    private static final void invokeObserver(kotlin.jvm.functions.Function1 observer, Object o) {
        observer.invoke(o);
    }

    private static final void invokeOnNext(kotlin.jvm.functions.Function1 onNext, Object o) {
        onNext.invoke(o);
    }
}
