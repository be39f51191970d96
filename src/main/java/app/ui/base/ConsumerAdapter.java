package app.ui.base;

import kotlin.Unit;

final class ConsumerAdapter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.functions.Function1 observer;

    ConsumerAdapter(kotlin.jvm.functions.Function1 observer) {
        super(1);
        this.observer = observer;
    }

    /**
     * Passes each value unchanged to the wrapped observer. invoke then returns Unit.a.
     */
    public final void accept(Object it) {
        this.observer.invoke(it);
    }

    @Override
    public Object invoke(Object value) {
        accept(value);
        return Unit.INSTANCE;
    }
}
