/*
 * Installs itself as the process-wide uncaught-exception handler when constructed. It reports
 * crashes whose stack traces touch classes under a package prefix to a logging callback. It then
 * passes every exception on to the handler that was installed before it.
 */
package app.logging2;

import android.util.Log;

import com.vungle.warren.VungleLogger;

class CrashHandler implements Thread.UncaughtExceptionHandler
{
    private String packagePrefix;
    private Logger.Callback callback;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    CrashHandler(final Logger.Callback callback) {
        this.packagePrefix = Logger.PREFIX;
        this.callback = callback;
        // Saved before being replaced, so the earlier handler still runs and normal crash handling
        // continues.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler)this);
    }

    public void uncaughtException(final Thread thread, final Throwable t) {
        if (this.callback.isLoggable() && thread != null && t != null) {
            boolean found = false;
            Throwable next;
            // Scans the whole cause chain. The break leaves only the frame loop, and found stays
            // true once any frame's class name starts with the prefix.
            for (next = t; next != null; next = next.getCause()) {
                for (final StackTraceElement stackTraceElement : next.getStackTrace()) {
                    if (stackTraceElement.getClassName().startsWith(this.packagePrefix)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                this.callback.log(VungleLogger.LoggerLevel.CRASH, "crash", Log.getStackTraceString(t), t.getClass().toString(), String.valueOf(thread.getId()));
            }
        }
        // Reached whether or not the crash was logged, including when the callback is not
        // loggable.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, t);
        }
    }

    void setPackagePrefix(final String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }
}
