package app.nortetro.logging;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Buffers up to ten recent events; only errors and fatals send a report, carrying that buffer.
 * Other levels are only queued.
 */
public class SentryLogger implements Logger {
  private static final int MAX_LOG_QUEUE_SIZE = 10;
  private final SentryConfig sentryConfig;
  private final String tag;
  private final String environment;
  private final ConcurrentLinkedQueue<SentryEvent> logQueue = new ConcurrentLinkedQueue<>();

  public SentryLogger(SentryConfig conf, String tag, String environment) {
    this.sentryConfig = conf;
    this.tag = tag;
    this.environment = environment;
  }

  private void enqueue(SentryEvent event) {
    // Drops the oldest event first, so the queue keeps the ten most recent.
    if (logQueue.size() >= MAX_LOG_QUEUE_SIZE) {
      logQueue.poll();
    }
    logQueue.add(event);
  }

  private boolean isLoggable(LogLevel level) {
    // Environment acts as a level filter: a level passes when its string form appears anywhere in
    // it, and a null or empty environment disables everything.
    return !SentryUtils.isNullOrEmpty(environment) && environment.contains(level.toString());
  }

  private static String normalizeTag(String txt) {
    // Example: "  My Tag " becomes "my.tag"; each whitespace char maps to one dot, so "a  b" gives
    // "a..b". A null tag throws.
    return txt.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", ".");
  }

  /**
   * Capture a message and send it to Sentry.
   * @param txt the message
   * @param exception optional; useful to relate the message to an exception
   * @param level the logging level at which the message should be reported
   */
  @Override
  public void log(String tag, String txt, Throwable exception, LogLevel level) {
    captureEvent(tag, txt, exception, level, null);
  }

  /**
   * Record an info message under this logger's own tag.
   * @param txt the message
   */
  @Override
  public void info(String txt) {
    // Gated only on a non-empty environment, not on the INFO level filter.
    if (!isEnabled()) {
      return;
    }

    enqueue(new InfoEvent(normalizeTag(tag)).withMessage(txt));
  }

  /**
   * Record an informative message.
   * @param txt the message
   */
  @Override
  public void info(String tag, String txt) {
    if (!isLoggable(LogLevel.INFO)) {
      return;
    }

    enqueue(new InfoEvent(normalizeTag(tag)).withMessage(txt));
  }

  /**
   * Capture an error event.
   * @param txt the message
   */
  @Override
  public void error(String tag, String txt) {
    captureEvent(tag, txt, null, LogLevel.ERROR, null);
  }

  /**
   * Capture an error event together with an exception.
   * @param txt the message
   */
  @Override
  public void error(String tag, String txt, Throwable exception) {
    captureEvent(tag, txt, exception, LogLevel.ERROR, null);
  }

  /**
   * Capture a fatal event.
   * @param txt the message
   */
  @Override
  public void fatal(String tag, String txt) {
    captureFatal(tag, txt, null);
  }

  /**
   * Record a warning for an exception.
   */
  @Override
  public void warn(String tag, Throwable exception) {
    if (!isLoggable(LogLevel.WARN)) {
      return;
    }

    // exception must be non-null; its toString() becomes the message.
    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.WARN).withMessage(exception.toString()));
  }

  /**
   * Record a warning with a message and an exception.
   */
  @Override
  public void warn(String tag, String txt, Throwable exception) {
    if (!isLoggable(LogLevel.WARN)) {
      return;
    }

    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.WARN).withMessage(txt + " - " + exception.toString()));
  }

  @Override
  public void warn(String tag, String txt) {
    if (!isLoggable(LogLevel.WARN)) {
      return;
    }

    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.WARN).withMessage(txt));
  }

  /**
   * Record a debug message; messages starting with "JSONObject" are skipped.
   * @param txt the message
   */
  @Override
  public void debug(String tag, String txt) {
    if (!isLoggable(LogLevel.DEBUG)) {
      return;
    }

    // Messages starting with "JSONObject" are dropped; null messages still get through.
    if (txt != null && txt.startsWith("JSONObject")) {
      return;
    }

    enqueue(new DebugEvent(normalizeTag(tag)).withMessage(txt));
  }

  /**
   * Record a debug message with an exception; messages starting with "JSONObject" are skipped.
   * @param txt the message
   */
  @Override
  public void debug(String tag, String txt, Throwable exception) {
    if (!isLoggable(LogLevel.DEBUG)) {
      return;
    }

    if (txt != null && txt.startsWith("JSONObject")) {
      return;
    }

    // exception must be non-null here, or toString() throws.
    enqueue(new DebugEvent(normalizeTag(tag)).withMessage(txt + " - " + exception.toString()));
  }

  /**
   * Capture a message and send it to Sentry.
   * @param txt the message
   * @param exception optional; useful to relate the message to an exception
   * @param level the logging level at which the message should be reported
   * @param extras optional for additional context
   */
  void captureEvent(String tag, String txt, Throwable exception, LogLevel level, Map<String, String> extras) {
    if (!isEnabled()) {
      return;
    }

    // txt must be non-null; StringBuilder throws on null.
    StringBuilder builder = new StringBuilder(txt);
    if (exception != null) {
      builder.append(" - ").append(exception.toString());
    }

    // Enqueued before sending so the report's queue already contains this event. The queued event
    // is always an ErrorEvent; level only reaches the report.
    enqueue(new ErrorEvent(normalizeTag(tag)).withMessage(builder.toString()).withExtras(extras));

    // sendError swallows its own failures, so this call does not throw on network or JSON errors.
    SentryUtils.sendError(new SentryReport(
            sentryConfig,
            level,
            logQueue,
            new SentryMessage(txt),
            exception).addExtras(extras)
    );
  }

  void captureDebug(String tag, String txt, Map<String, String> extras) {
    if (!isLoggable(LogLevel.DEBUG)) {
      return;
    }

    if (txt != null && txt.startsWith("JSONObject")) {
      return;
    }

    enqueue(new DebugEvent(normalizeTag(tag)).withMessage(txt).withExtras(extras));
  }

  void captureDebug(String tag, String txt, Throwable exception, Map<String, String> extras) {
    if (!isLoggable(LogLevel.DEBUG)) {
      return;
    }

    if (txt != null && txt.startsWith("JSONObject")) {
      return;
    }

    enqueue(new DebugEvent(normalizeTag(tag)).withMessage(txt + " - " + exception.toString()).withExtras(extras));
  }

  void captureFatal(String tag, String txt, Map<String, String> extras) {
    if (!isEnabled()) {
      return;
    }

    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.FATAL).withMessage(txt).withExtras(extras));

    // Fatal reports carry no exception, only the message.
    SentryUtils.sendError(new SentryReport(
            sentryConfig,
            LogLevel.FATAL,
            logQueue,
            new SentryMessage(txt),
            null).addExtras(extras)
    );
  }

  void captureWarning(String tag, Throwable exception, Map<String, String> extras) {
    if (!isLoggable(LogLevel.WARN)) {
      return;
    }
    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.WARN).withMessage(exception.toString()).withExtras(extras));
  }

  void captureWarning(String tag, String txt, Throwable exception, Map<String, String> extras) {
    if (!isLoggable(LogLevel.WARN)) {
      return;
    }

    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.WARN).withMessage(txt + " - " + exception.toString()).withExtras(extras));
  }

  void captureInfo(String tag, String txt, Map<String, String> extras) {
    if (!isLoggable(LogLevel.INFO)) {
      return;
    }

    enqueue(new InfoEvent(normalizeTag(tag)).withMessage(txt).withExtras(extras));
  }

  void captureBreadcrumb(String txt, Map<String, String> extras) {
    if (!isEnabled()) {
      return;
    }

    // Uses this logger's own tag; breadcrumbs take no tag argument.
    enqueue(new InfoEvent(normalizeTag(this.tag)).withMessage(txt).withExtras(extras));
  }

  @Override
  public Logger withContext(LogContext newCtx) {
    return new ContextLogger(this, newCtx);
  }

  public void captureWarning(String tag, String msg, Map<String, String> extras) {
    if (!isLoggable(LogLevel.WARN)) {
      return;
    }

    enqueue(new SentryEvent(normalizeTag(tag), LogLevel.WARN).withMessage(msg).withExtras(extras));
  }

  /**
   * Unlike isLoggable, ignores which levels the environment names.
   */
  private boolean isEnabled() {
    return !SentryUtils.isNullOrEmpty(environment);
  }

  @Override
  public SentryLogger getLogger() {
    return this;
  }

  public SentryConfig getSentryConfig() {
    return sentryConfig;
  }
}
