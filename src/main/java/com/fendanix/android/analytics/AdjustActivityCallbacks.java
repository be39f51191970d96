/*
 * Forwards each activity resume and pause to the Adjust SDK, so its session tracking follows the
 * time the app spends in the foreground.
 */
package com.fendanix.android.analytics;

import android.app.Activity;

import com.adjust.sdk.Adjust;

import app.helpers.ActivityCallbacks;

public final class AdjustActivityCallbacks extends ActivityCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }
}
