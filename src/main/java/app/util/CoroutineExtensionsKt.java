/*
 * Coroutine helpers: one sends to a channel unless it is already closed for sending, and the other
 * cancels a scope's job.
 */
package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.SendChannel;

public final class CoroutineExtensionsKt {
    public static final <E> Object sendIfNotClosed(SendChannel<E> channel, E value,
                                                   Continuation<? super Unit> continuation) {
        // When isClosedForSend() reports true the value is dropped and Unit returned without suspending.
        if (channel.isClosedForSend()) {
            return Unit.INSTANCE;
        }
        Object result = channel.send(value, continuation);
        // send may return the suspension marker, and passing it back lets the caller suspend; any
        // other result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public static final void cancelScope(CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // Cancels the Job in the scope's context, with no cause given.
        JobKt.cancel(scope.getCoroutineContext(), null);
    }
}
