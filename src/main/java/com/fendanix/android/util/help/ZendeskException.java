/*
 * Checked exception whose only state is the message given at construction.
 */
package com.fendanix.android.util.help;

public final class ZendeskException extends Exception {
    public ZendeskException(String message) {
        super(message);
    }
}
