package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every message to the sinks added with add(). With no sink added, messages go nowhere.
 */
public final class Logger {

    /** A place log messages are written to; priorities follow android.util.Log. */
    public interface Sink {
        enum Priority {
            VERBOSE(android.util.Log.VERBOSE), DEBUG(android.util.Log.DEBUG), INFO(android.util.Log.INFO),
            WARN(android.util.Log.WARN), ERROR(android.util.Log.ERROR), ASSERT(android.util.Log.ASSERT);

            public final int value;

            Priority(int value) {
                this.value = value;
            }
        }

        void emit(Priority priority, Throwable throwable, String message, Object... args);
    }

    private static final List<Sink> sinks = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static void add(Sink sink) {
        if (sink == null) {
            throw new NullPointerException("sink == null");
        }
        sinks.add(sink);
    }

    private static void emit(Sink.Priority priority, Throwable throwable, String message, Object... args) {
        for (Sink sink : sinks) {
            sink.emit(priority, throwable, message, args);
        }
    }

    public static void verbose(String message, Object... args) {
        emit(Sink.Priority.VERBOSE, null, message, args);
    }

    public static void debug(String message, Object... args) {
        emit(Sink.Priority.DEBUG, null, message, args);
    }

    public static void debug(Throwable t, String message, Object... args) {
        emit(Sink.Priority.DEBUG, t, message, args);
    }

    public static void info(String message, Object... args) {
        emit(Sink.Priority.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        emit(Sink.Priority.WARN, null, message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        emit(Sink.Priority.WARN, t, message, args);
    }

    public static void error(String message, Object... args) {
        emit(Sink.Priority.ERROR, null, message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        emit(Sink.Priority.ERROR, t, message, args);
    }

    public static void wtf(String message, Object... args) {
        emit(Sink.Priority.ASSERT, null, message, args);
    }
}
