/*
 * Turns a Throwable's stack trace into a JSON object holding a frames array, with one SentryFrame
 * per StackTraceElement. Each frame records method, class, file, line and whether
 * SentryUtils.isExternalClass counts its class as app code.
 */
package app.nortetro.logging;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONException;
import org.json.JSONObject;

public class SentryStacktrace implements JsonConvertible {
    final Deque<SentryFrame> frames = new ArrayDeque<>();

    public SentryStacktrace(Throwable ex) {
        StackTraceElement[] trace = ex.getStackTrace();

        for (int i = 0; i < trace.length; i++) {
            // push adds at the head, so iteration and the JSON array run from the outermost call
            // to the frame that threw, the reverse of getStackTrace; e.g. trace [a, b, c] becomes
            // frames c, b, a.
            frames.push(new SentryFrame(trace[i]));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("frames", SentryUtils.toJsonArray(frames));
    }

    static class SentryFrame implements JsonConvertible {
        private final String filename;
        private final int lineNumber;
        private final String function;
        private final String module;
        private final String absPath;
        private final boolean inApp;

        public SentryFrame(StackTraceElement parsed) {
            function = parsed.getMethodName();
            module = parsed.getClassName();
            filename = parsed.getFileName();
            // abs_path repeats the file name; when the file name is null, JSONObject.put removes
            // both keys instead of storing them.
            absPath = filename;
            // Negative when the element carries no line information.
            lineNumber = parsed.getLineNumber();
            // True unless the class counts as external, so any frame from a java or android class
            // has in_app false.
            inApp = !SentryUtils.isExternalClass(module);
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("function", function)
                    .put("module", module)
                    .put("filename", filename)
                    .put("abs_path", absPath)
                    .put("lineno", lineNumber)
                    .put("in_app", inApp)
                    ;
        }
    }
}
