package sinks;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Map;

import tracking.ObjectListener;

/**
 * Logs each tracked event to Firebase Analytics. Names become Firebase names, e.g. "Start Survey"
 * becomes "start_survey"; whole numbers go as longs, fractions as doubles, anything else as text.
 */
public final class FirebaseAnalyticsSink implements ObjectListener {
    private final FirebaseAnalytics analytics;

    public FirebaseAnalyticsSink(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onEvent(String eventName, Map<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = toFirebaseName(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Float || value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                bundle.putString(key, value == null ? null : value.toString());
            }
        }
        analytics.logEvent(toFirebaseName(eventName), bundle);
    }

    private static String toFirebaseName(String name) {
        return name.trim().replace(' ', '_').toLowerCase(Locale.ROOT);
    }
}
