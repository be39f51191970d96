/*
 * Shared function that wraps any item in a success Resource; wrapResults maps each stream item
 * through it.
 */
package app.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SuccessWrapper extends Lambda implements Function1 {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper();
    SuccessWrapper() {
        super(1);
    }
    @Override
    public final Resource invoke(Object obj) {
        return new Resource.SuccessNotification<>(obj);
    }
}
