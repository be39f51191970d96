package app.coupon.list;

import android.view.View;

import gk.a_2;
import gk.l_2;

import tj.v_2;

/**
 * Forwards header clicks to the callback; the clicked view is not used.
 */
final class SortingClickListener implements l_2 {
    final a_2<v_2> callback;

    SortingClickListener(a_2<v_2> callback) {
        this.callback = callback;
    }

    public final void onClick(View it) {
        callback.invoke();
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return v_2.a;
    }
}
