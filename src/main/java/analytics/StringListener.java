package analytics;

/**
 * Receives the user properties that AnalyticsTracker reports, as name and value.
 */
public interface StringListener {
    void setAttribute(String name, String value);
}
