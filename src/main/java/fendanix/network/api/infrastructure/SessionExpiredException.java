/*
 * An IOException carrying a message, so it can be thrown anywhere I/O failures are declared.
 */
package fendanix.network.api.infrastructure;

import java.io.IOException;

public class SessionExpiredException extends IOException {

    public SessionExpiredException(String message) {
        super(message);
    }

}
