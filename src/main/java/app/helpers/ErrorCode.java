/*
 * Lists the known error identifiers; each constant carries the string code that
 * ErrorCodeLookup.fromCode compares against.
 */
package app.helpers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCode {
    USER_SUSPENDED("exception.user.suspended");
    private static final EnumEntries<ErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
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
