/*
 * emit sends ERROR messages through error(), whose default calls logError, and sends everything
 * else straight to prepareLog. prepareLog builds the final text and hands it to the abstract
 * log(). writeLog is the helper that prints to the Android log.
 */
package com.fendanix.android.util.crashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;

import logging.Logger;

/**
 * A Logger sink that formats each message (String.format with its arguments, then the stack
 * trace of its throwable) and passes it on to log(). Errors go through error(), which subclasses
 * may override to drop some of them.
 */
public abstract class BaseTree implements Logger.Sink {
    private static final String TAG = "Fendanix";

    @Override
    public final void emit(Priority priority, Throwable throwable, String message, Object... args) {
        if (priority == Priority.ERROR) {
            error(throwable, message, args);
        } else {
            prepareLog(priority, throwable, message, args);
        }
    }

    public void error(Throwable e, String message, Object... args) {
        logError(e, message, args);
    }

    /**
     * Final, so an override of error() can still reach the standard path for the errors it keeps.
     */
    protected final void logError(Throwable e, String message, Object... args) {
        prepareLog(Priority.ERROR, e, message, args);
    }

    private void prepareLog(Priority priority, Throwable throwable, String message, Object... args) {
        // Formatting runs only when arguments are present, so a message with a bare '%' and no
        // arguments is passed through unformatted.
        if (message != null && message.length() > 0 && args != null && args.length > 0) {
            message = String.format(message, args);
        }
        // "failed %d" with 3 and a throwable gives "failed 3", a newline and the trace. An empty
        // message gives the trace alone. An empty message with no throwable logs nothing.
        if (message == null || message.length() == 0) {
            if (throwable == null) {
                return;
            }
            message = stackTrace(throwable);
        } else if (throwable != null) {
            message = message + "\n" + stackTrace(throwable);
        }
        log(priority, TAG, message, throwable);
    }

    private static String stackTrace(Throwable t) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    protected abstract void log(Priority priority, String tag, String message, Throwable throwable);

    protected final void writeLog(Priority priority, String tag, String message, Throwable throwable) {
        // The throwable argument is not used here; only message is printed, under the priority's
        // value and the given tag.
        android.util.Log.println(priority.value, tag, message);
    }
}
