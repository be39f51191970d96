/*
 * Detects when the app comes back to the foreground after a long enough break and runs the
 * supplied launch action at that point. A pause records a timestamp and the next resume compares
 * the current time against it, while isResumed keeps back-to-back resumes from firing the action
 * twice.
 */
package com.fendanix.android.analytics;

import android.app.Activity;

import app.helpers.ActivityCallbacks;
import app.log.Log2;
import rx.functions.Action0;

public final class ForegroundLaunchCallbacks extends ActivityCallbacks {
    /**
     * Starts at 0, so the first resume is always far enough past it to count as a launch.
     */
    private long lastPausedMillis;
    private boolean isResumed;
    private final Action0 onAppLaunch;

    public static final ConstructorToken token = new ConstructorToken();

    public static final class ConstructorToken {
        private ConstructorToken() {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume after more than 30 seconds in the background counts as a new launch
        if (System.currentTimeMillis() - this.lastPausedMillis > 30 * 1000 && !isResumed) {
            onAppLaunch.call();
            Log2.debugFormat("Application went foreground");
        }
        isResumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lastPausedMillis = System.currentTimeMillis();
        isResumed = false;
    }

    public ForegroundLaunchCallbacks(Action0 onAppLaunch) {
        this.onAppLaunch = onAppLaunch;
    }
}
