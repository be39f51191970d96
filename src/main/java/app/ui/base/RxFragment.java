package app.ui.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.rx.DefaultErrorHandler;
import app.scheduling.MainThreadScheduler;

import tj.v_2;

public abstract class RxFragment extends BaseFragment {

    private String title;


    public final <T> tn.f_2<T> bindToLifecycle(tn.f_2<T> observable) {
        tn.f_2 binded = observable.i(DefaultErrorHandler.fragmentManagerTransformer(getParentFragmentManager()));

        return binded;
    }

    public final <T> tn.f_2<T> bindLifecycleCompose(tn.f_2<T> observable, ni.b_2 event) {
        // A null event selects lifecycleTransformer(); any other value selects
        // untilEventTransformer(event).
        if (event == null) {
            tn.f_2 f = observable.i(lifecycleTransformer());
            return f;
        } else {
            tn.f_2 f = observable.i(untilEventTransformer(event));
            return f;
        }
    }

    /**
     * Bridge for a default argument. Bit 0 of mask_used means the event was omitted, so mask 1
     * passes null whatever event holds. A non-null obj is always rejected.
     */
    public static tn.f_2 bindLifecycleComposeDefault(RxFragment rxFragment, tn.f_2 observable, ni.b_2 event, int mask_used, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lifecycle");
        }
        return rxFragment.bindLifecycleCompose(observable, (mask_used & 1) != 0 ? null : event);
    }

    public final <T> tn.m_2 subscribeWithLifecycle(tn.f_2<T> observable, final gk.l_2<? super T, v_2> onNext) {
        // Mask 1 forces a null event, so this path always uses lifecycleTransformer(). Errors go
        // to an ErrorLogger for this fragment.
        tn.f_2 observedOnMain = bindLifecycleComposeDefault(this, observable, null, 1, null).k0(MainThreadScheduler.getScheduler());

        yn.b_2 onNextAction = o -> invokeOnNext(onNext, o);

        gk.l_2 errorLogger = createErrorLogger(this);

        return observedOnMain.G0(onNextAction, (yn.b_2<Throwable>) e -> invokeOnError(errorLogger, e));
    }

    public final gk.l_2<Throwable, v_2> createErrorLogger(Fragment fragment) {
        return new ErrorLogger(fragment);
    }

    public final <T> void observeLiveData(LiveData<T> liveData, final gk.l_2<? super T, v_2> observer) {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        gk.l_2 adapter = new ConsumerAdapter(observer);
        // Bound to the view lifecycle owner, so this must be called while the fragment's view
        // exists. getViewLifecycleOwner() throws otherwise.
        liveData.observe(viewLifecycleOwner, t -> invokeObserver(adapter, t));
    }

    public RxFragment() {
        // Mask 1 discards i, so the no-argument constructor passes layout id 0.
        this(0, 1, null);
    }

    public RxFragment(int layoutId) {
        super(layoutId);
    }

    public RxFragment(int i, int mask_used, hk.g_2 arguments_used) {
        this((mask_used & 1) != 0 ? 0 : i);
    }

    protected final void setTitleRes(int titleId) {
        String string = getString(titleId);
        setTitle(string);
    }

    protected final void setTitle(String title) {
        FragmentActivity activity = requireActivity();
        // The title is stored only when the host is an AppCompatActivity; other hosts leave it
        // unchanged.
        if (activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            hk.m_2.c(supportActionBar);
            supportActionBar.setTitle(title);
            this.title = title;
        }
    }

    private static final void invokeOnError(gk.l_2 onError, Throwable e) {
        onError.invoke(e);
    }

    private static final void invokeObserver(gk.l_2 observer, Object o) {
        observer.invoke(o);
    }

    private static final void invokeOnNext(gk.l_2 onNext, Object o) {
        onNext.invoke(o);
    }
}
