package app.helpers;

import ak.EnumEntries;
import ak.EnumEntriesKt;

/**
 * Each constant carries the exact string that ErrorCodeLookup compares against.
 */
public enum ErrorCode {
    USER_SUSPENDED("exception.user.suspended");
    private static final EnumEntries<ErrorCode> $ENTRIES = EnumEntriesKt.a(values());
    private final String code;

    ErrorCode(String str) {
        this.code = str;
    }

    public static EnumEntries<ErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
