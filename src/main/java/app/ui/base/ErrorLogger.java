package app.ui.base;

import androidx.fragment.app.Fragment;

import app.rx.DefaultErrorHandler;

import tj.v_2;

final class ErrorLogger extends hk.n_2 implements gk.l_2 {
    final Fragment fragment;

    ErrorLogger(Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * requireContext() throws if the fragment is detached when the error arrives.
     */
    public final void logError(Throwable it) {
        DefaultErrorHandler.errorAction(this.fragment.requireContext()).call(it);
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return v_2.a;
    }
}
