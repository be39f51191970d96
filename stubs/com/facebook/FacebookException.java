// Stand-in for the Facebook Android SDK (com.facebook), which can't run here (login and the Graph
// API need Facebook's servers): an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
