/*
 * Shared stateless function that turns a non-null Throwable into an error Resource.
 * ResultOperators uses it in onErrorReturn, ending a stream with one failure item.
 */
package app.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorWrapper extends Lambda implements Function1 {
    public static final ErrorWrapper INSTANCE = new ErrorWrapper();
    ErrorWrapper() {
        super(1);
    }
    public final <T> Resource<T> invoke(Throwable throwable) {
        Intrinsics.checkNotNull(throwable);
        return new Resource.ErrorNotification<>(throwable);
    }
    @Override
    public Object invoke(Object o) {
        return invoke((Throwable) o);
    }
}
