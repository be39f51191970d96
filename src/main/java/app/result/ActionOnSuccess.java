/*
 * Passes the error of a failed Resource to the wrapped Rx action and does nothing for other items.
 * invoke always returns Unit, so the class serves only for its side effect inside doOnNext.
 */
package app.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import rx.functions.Action1;

final class ActionOnSuccess extends Lambda implements Function1 {
    final Action1<Throwable> action;
    ActionOnSuccess(final Action1<Throwable> action) {
        super(1);
        this.action = action;
    }
    public final void invokeOnSuccess(Resource resource) {
        if(resource.isFailure()) {
            action.call(resource.getError());
        }
    }
    @Override
    public Object invoke(Object o) {
        invokeOnSuccess((Resource) o);
        return Unit.INSTANCE;
    }
}
