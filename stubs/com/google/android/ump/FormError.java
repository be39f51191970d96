// Stand-in for the User Messaging Platform (com.google.android.ump), which can't run here (the
// consent form comes from Google's servers): no consent is required here, so the update reports
// NOT_REQUIRED and no form is available.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
