// Stand-in for the Adjust attribution SDK (com.adjust.sdk), which can't run here (it reports to
// Adjust's servers): the SDK's state: what would be sent is kept in memory (readable by tests) and logged.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK state behind the static Adjust calls: onCreate accepts only the first valid
 * config, and isEnabled reports just that, while tracked events, referrers and the push token are
 * only stored.
 */
public class AdjustInstance {
    private static final String TAG = "Adjust";

    private AdjustConfig config;
    private boolean resumed;
    private String pushToken;
    private final List<String> referrers = new ArrayList<>();
    private final List<AdjustEvent> trackedEvents = new ArrayList<>();

    synchronized void onCreate(AdjustConfig config) {
        if (this.config != null) {
            Log.e(TAG, "Adjust already initialized");
            return;
        }
        if (config == null || !config.isValid()) {
            Log.e(TAG, "AdjustConfig not initialized correctly");
            return;
        }
        this.config = config;
    }

    public synchronized boolean isEnabled() {
        return config != null;
    }

    synchronized void onResume() {
        resumed = true;
    }

    synchronized void onPause() {
        resumed = false;
    }

    public synchronized boolean isResumed() {
        return resumed;
    }

    synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "Adjust not initialized correctly; event " + event.eventToken + " dropped");
            return;
        }
        trackedEvents.add(event);
        Log.d(TAG, "Event " + event.eventToken + " " + event.callbackParameters);
    }

    public synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public synchronized void sendReferrer(String referrer, Context context) {
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        referrers.add(referrer);
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    public synchronized List<String> getReferrers() {
        return new ArrayList<>(referrers);
    }

    public synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
