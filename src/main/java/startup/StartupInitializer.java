package startup;

import android.app.Application;

import analytics2.FirebaseAnalyticsLogger;
import analytics2.GamInitTracker;

/**
 * Start-up work that App runs once per process after analytics and attribution are set up: the
 * ad SDK's init is tracked to Firebase Analytics.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Application application) {
        new GamInitTracker(new FirebaseAnalyticsLogger(application)).trackSdkInit();
    }
}
