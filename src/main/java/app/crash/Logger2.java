/*
 * Priority-filtered wrapper over android.util.Log that writes under one fixed tag, with one shared
 * static instance. Each level has a message-only overload that passes a null throwable to its
 * two-argument form. The two-argument form writes only when isLoggable allows that priority.
 */
package app.crash;

import android.util.Log;

public class Logger2
{
    static final Logger2 LOGGER;
    private final String tag;
    /**
     * Minimum priority that always prints; no code in this class changes it after construction.
     */
    private int level;
    
    static {
        LOGGER = new Logger2("FirebaseCrashlytics");
    }
    
    public Logger2(final String tag) {
        this.tag = tag;
        // Info, warn and error print by default.
        this.level = Log.INFO;
    }
    
    /**
     * Returns the same shared instance on every call.
     */
    public static Logger2 getLogger() {
        return Logger2.LOGGER;
    }
    
    /**
     * A message prints if its priority is at least the level, or if the system enables that
     * priority for the tag. Debug and verbose therefore need the latter.
     */
    private boolean isLoggable(final int priority) {
        return this.level <= priority || Log.isLoggable(this.tag, priority);
    }
    
    public void debug(final String message) {
        this.debug(message, null);
    }
    
    public void debug(final String message, final Throwable t) {
        if (this.isLoggable(Log.DEBUG)) {
            Log.d(this.tag, message, t);
        }
    }
    
    public void error(final String message) {
        this.error(message, null);
    }
    
    public void error(final String message, final Throwable t) {
        // ERROR and WARN rank at or above the default INFO level, so these print unless level is
        // raised.
        if (this.isLoggable(Log.ERROR)) {
            Log.e(this.tag, message, t);
        }
    }
    
    public void info(final String message) {
        this.info(message, null);
    }
    
    public void info(final String message, final Throwable t) {
        if (this.isLoggable(Log.INFO)) {
            Log.i(this.tag, message, t);
        }
    }
    
    public void verbose(final String message) {
        this.verbose(message, null);
    }
    
    public void verbose(final String message, final Throwable t) {
        if (this.isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, message, t);
        }
    }
    
    public void warn(final String message) {
        this.warn(message, null);
    }
    
    public void warn(final String message, final Throwable t) {
        if (this.isLoggable(Log.WARN)) {
            Log.w(this.tag, message, t);
        }
    }
}
