package state;

/**
 * A sign-in that succeeded, holding what the sign-in produced.
 */
public final class AuthenticatedState<T> extends AuthState {
    private final T value;

    public AuthenticatedState(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
