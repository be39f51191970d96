package app.helpers;

import hk.Intrinsics;

public final class ErrorCodeLookup {
    /**
     * Exact, case-sensitive match on the code string. Returns null when no constant matches.
     */
    public static final ErrorCode fromCode(String code) {
        Intrinsics.f(code, "code");
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (Intrinsics.a(errorCode.getCode(), code)) {
                return errorCode;
            }
        }
        return null;
    }
}
