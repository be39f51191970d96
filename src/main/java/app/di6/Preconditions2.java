/*
 * Static null checks that return their argument so they can wrap an expression inline. checkSet
 * throws IllegalStateException naming the class, and the requireNonNull variants throw
 * NullPointerException, with a fixed message for component and @Provides return values.
 */
package app.di6;

import java.util.Objects;

public final class Preconditions2 {

    /**
     * clazz only supplies the name for the message, so the check passes for any non-null delegate.
     */
    public static <T> void checkSet(T delegate, Class<T> clazz) {
        if (delegate == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T delegate) {
        Objects.requireNonNull(delegate);
        return delegate;
    }

    public static <T> T requireNonNullMessage(T delegate, String message) {
        Objects.requireNonNull(delegate, message);
        return delegate;
    }

    public static <T> T checkComponentReturn(T instance) {
        return requireNonNullMessage(instance, "Cannot return null from a non-@Nullable component method");
    }

    public static <T> T checkProvidesReturn(T result) {
        return requireNonNullMessage(result, "Cannot return null from a non-@Nullable @Provides method");
    }

}
