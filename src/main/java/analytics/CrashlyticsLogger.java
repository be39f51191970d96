/*
 * Forwards string attributes to Crashlytics. The name "User Id" sets the crash reports' user
 * identifier, and every other name becomes a custom key. In both cases a null value is sent as an
 * empty string.
 */
package analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogger implements StringListener {

    private final FirebaseCrashlytics crashlytics;

    @Override
    public void setAttribute(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (Intrinsics.areEqual(name, "User Id")) {
            crashlytics.setUserId(value == null ? "" : value);
        } else {
            crashlytics.setCustomKey(name, value == null ? "" : value);
        }
    }

    public CrashlyticsLogger(FirebaseCrashlytics crashlytics) {
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.crashlytics = crashlytics;
    }
}
