package state;

/**
 * Outcome of a sign-in attempt: AuthenticatedState with the signed-in value, or ErrorState.
 */
public abstract class AuthState {
}
