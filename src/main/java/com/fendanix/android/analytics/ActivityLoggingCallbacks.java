/*
 * Records activity lifecycle steps: creation goes into the Crashlytics log that is attached to
 * crash reports, and creation, start, stop and destroy are each written to the debug log.
 */
package com.fendanix.android.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.helpers.ActivityCallbacks;
import app.log.Log2;

public final class ActivityLoggingCallbacks extends ActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Crashlytics gets the simple class name, while the debug lines use the name relative to
        // the app's package.
        FirebaseCrashlytics.getInstance().log(activity.getClass().getSimpleName());
        Log2.debugFormat(activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log2.debugFormat(activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log2.debugFormat(activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log2.debugFormat(activity.getLocalClassName());
    }
}
