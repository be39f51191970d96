/*
 * Immutable pair of a string value and a boolean enabled flag, both fixed at construction; the
 * constructor does not check the value for null.
 */
package app.config;

/**
 * A string value paired with an enabled flag.
 */
public final class StringFlag {
    private final String value;
    private final boolean enabled;

    public StringFlag(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
