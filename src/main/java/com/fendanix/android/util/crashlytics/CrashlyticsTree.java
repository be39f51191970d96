/*
 * A log tree that drops unknown-host and socket-timeout errors, forwards all other errors to the
 * base tree's error logging, and writes ordinary log calls through writeLog.
 */
package com.fendanix.android.util.crashlytics;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class CrashlyticsTree extends BaseTree {

    // Network failures are expected and are not reported.
    @Override
    public void error(Throwable e, String message, Object... args) {
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) return;

        super.logError(e, message, args);
    }

    @Override
    protected void log(Priority priority,
                       String tag,
                       String message,
                       Throwable throwable) {
        writeLog(priority, tag, message, throwable);
    }
}
