package app.ui.base;

import tj.v_2;

final class ConsumerAdapter extends hk.n_2 implements gk.l_2 {
    final gk.l_2 observer;

    ConsumerAdapter(gk.l_2 function1) {
        super(1);
        this.observer = function1;
    }

    /**
     * Passes each value unchanged to the wrapped observer. invoke then returns v_2.a.
     */
    public final void accept(Object it) {
        this.observer.invoke(it);
    }

    @Override
    public Object invoke(Object p1) {
        accept(p1);
        return v_2.a;
    }
}
