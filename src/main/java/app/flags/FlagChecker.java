/*
 * Holds a single flag check whose answer is always false.
 */
package app.flags;

public final class FlagChecker {

    public boolean isEnabled() {
        return false;
    }

}
