/*
 * Maps a string code back to its ErrorCode by scanning every constant with exact, case-sensitive
 * equality; returns null when none matches.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeLookup {
    public static final ErrorCode fromCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (Intrinsics.areEqual(errorCode.getCode(), code)) {
                return errorCode;
            }
        }
        return null;
    }
}
