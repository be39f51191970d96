package state;

/**
 * A sign-in that failed, holding the cause.
 */
public final class ErrorState extends AuthState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
