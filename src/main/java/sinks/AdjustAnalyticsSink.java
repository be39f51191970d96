package sinks;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

import tracking.ObjectListener;

/**
 * Tracks each event with Adjust, the event name standing as its token, and every parameter as a
 * callback parameter.
 */
public final class AdjustAnalyticsSink implements ObjectListener {
    @Override
    public void onEvent(String eventName, Map<String, Object> params) {
        AdjustEvent event = new AdjustEvent(eventName);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            event.addCallbackParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Adjust.trackEvent(event);
    }
}
