/*
 * Turns the fragment's lifecycle callbacks into FragmentEvents on a single BehaviorSubject, and
 * builds transformers on it that complete an Observable either at a chosen event or at the event
 * that closes the current phase. Subclasses compose their streams with these helpers, and the
 * overridden callbacks at the bottom feed every one of them.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A fragment that publishes its lifecycle as FragmentEvents, so streams can be bound to it.
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
    /**
     * A BehaviorSubject keeps the latest event, so a transformer created mid-lifecycle still knows
     * the current phase; bindToLifecycle depends on that to pick its end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs the latest event with its closing one, so a stream bound while
        // RESUME is the latest event ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /** Ends the stream at the event that corresponds to the current one (e.g. DESTROY_VIEW for CREATE_VIEW). */
    public final <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }

    /** Ends the stream at the given event. */
    public final <T> LifecycleTransformer<T> untilEventTransformer(FragmentEvent event) {
        return bindUntilEvent(event);
    }

    /**
     * Same as untilEventTransformer; both forward to bindUntilEvent.
     */
    public final <T> LifecycleTransformer<T> untilEvent(FragmentEvent event) {
        return bindUntilEvent(event);
    }

    public final <T> Observable<T> bindUntilEvent(Observable<T> observable, FragmentEvent event) {
        return observable.compose(this.<T>bindUntilEvent(event));
    }

    /** A null event binds to the corresponding lifecycle event, any other ends the stream at that event. */
    public final <T> Observable<T> bindToFragment(Observable<T> observable, FragmentEvent event) {
        if (event == null) {
            return observable.compose(this.<T>lifecycleTransformer());
        }
        // With STOP given, the stream ends at STOP whatever event came last.
        return observable.compose(this.<T>untilEventTransformer(event));
    }

    @Override
    public void onAttach(android.content.Context context) {
        // Setup events are sent after super, so subscribers reacting to ATTACH, CREATE,
        // CREATE_VIEW, START or RESUME see the state the framework has already set up.
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are sent before super, so streams bound to PAUSE, STOP, DESTROY_VIEW,
        // DESTROY or DETACH end while the view and context are still in place.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
