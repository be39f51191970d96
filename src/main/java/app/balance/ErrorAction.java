/*
 * Base for serializable error handlers keyed by a string; subclasses decide how to react given an
 * activity and a request code, and whether the error is recoverable.
 */
package app.balance;

import android.app.Activity;

import java.io.Serializable;

public abstract class ErrorAction implements Serializable {


    private final String errorKey;


    public ErrorAction(String errorKey) {
        super();
        this.errorKey = errorKey;
    }


    public final String getErrorKey() {
        return errorKey;
    }


    public abstract void handle(Activity activity, int requestCode);


    public abstract boolean isRecoverable();
}
