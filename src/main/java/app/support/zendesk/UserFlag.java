/*
 * Enum of user flags, each holding the lowercase string that getValue returns.
 */
package app.support.zendesk;

public enum UserFlag {
    USER_BLOCKED("user_blocked"), USER_WARNED("user_warned");

    private final String value;

    UserFlag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
