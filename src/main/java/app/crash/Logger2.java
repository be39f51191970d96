package app.crash;

import android.util.Log;

public class Logger2
{
    static final Logger2 LOGGER;
    private final String tag;
    private int level;
    
    static {
        // Shared instance with the fixed tag "FirebaseCrashlytics"; getLogger always returns it.
        LOGGER = new Logger2("FirebaseCrashlytics");
    }
    
    public Logger2(final String tag) {
        this.tag = tag;
        // 4 is Log.INFO, so info, warn and error print by default.
        this.level = 4;
    }
    
    public static Logger2 getLogger() {
        return Logger2.LOGGER;
    }
    
    /**
     * A message prints if its priority is at least the level, or if the system enables that
     * priority for the tag. Debug (3) and verbose (2) therefore need the latter.
     */
    private boolean isLoggable(final int n) {
        return this.level <= n || Log.isLoggable(this.tag, n);
    }
    
    public void debug(final String s) {
        this.debug(s, null);
    }
    
    public void debug(final String s, final Throwable t) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, s, t);
        }
    }
    
    public void error(final String s) {
        this.error(s, null);
    }
    
    public void error(final String s, final Throwable t) {
        if (this.isLoggable(6)) {
            Log.e(this.tag, s, t);
        }
    }
    
    public void info(final String s) {
        this.info(s, null);
    }
    
    public void info(final String s, final Throwable t) {
        if (this.isLoggable(4)) {
            Log.i(this.tag, s, t);
        }
    }
    
    public void verbose(final String s) {
        this.verbose(s, null);
    }
    
    public void verbose(final String s, final Throwable t) {
        if (this.isLoggable(2)) {
            Log.v(this.tag, s, t);
        }
    }
    
    public void warn(final String s) {
        this.warn(s, null);
    }
    
    public void warn(final String s, final Throwable t) {
        if (this.isLoggable(5)) {
            Log.w(this.tag, s, t);
        }
    }
}
