package tracking;

import java.util.Map;

/**
 * Receives each analytics event sent through AnalyticsTracker, with its parameters.
 */
public interface ObjectListener {
    void onEvent(String eventName, Map<String, Object> params);
}
