/*
 * Function object that hands a Throwable to the DefaultErrorHandler error action built from the
 * fragment's context.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import errors.DefaultErrorHandler;

import kotlin.Unit;

final class ErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final Fragment fragment;

    ErrorLogger(Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void logError(Throwable it) {
        // requireContext throws IllegalStateException if the fragment is not attached when an
        // error arrives.
        DefaultErrorHandler.errorAction(this.fragment.requireContext()).call(it);
    }

    @Override
    public Object invoke(Object error) {
        logError((Throwable) error);
        return Unit.INSTANCE;
    }
}
