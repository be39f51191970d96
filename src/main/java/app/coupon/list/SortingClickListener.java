/*
 * Adapts a no-argument callback to the view-argument click function the single-click helper
 * expects; the tapped view is dropped.
 */
package app.coupon.list;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class SortingClickListener implements Function1 {
    final Function0<Unit> callback;

    SortingClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void onClick(View it) {
        callback.invoke();
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
