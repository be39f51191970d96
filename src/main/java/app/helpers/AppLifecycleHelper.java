/*
 * Singleton with process-wide helpers: one checks whether the app process as a whole is resumed,
 * and one starts several activities in one call.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class AppLifecycleHelper {
    public static final AppLifecycleHelper INSTANCE = new AppLifecycleHelper();

    private AppLifecycleHelper() {
    }

    public final boolean isResumed() {
        // Reads ProcessLifecycleOwner, whose state belongs to the whole process rather than to any
        // single screen.
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    public static final void startActivities(Context context, Intent... intents) {
        context.startActivities(intents);
    }
}
