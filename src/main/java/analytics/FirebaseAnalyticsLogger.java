/*
 * Forwards string attributes to Firebase Analytics, sending "User Id" as the analytics user id and
 * every other name as a user property, with the value passed through unchanged.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class FirebaseAnalyticsLogger implements StringListener {

    private final FirebaseAnalytics analytics;

    @Override
    public void setAttribute(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (Intrinsics.areEqual(name, "User Id")) {
            analytics.setUserId(value);
        } else {
            // Property names are normalised by turning spaces into underscores and lowercasing
            // with Locale.ROOT, so the result doesn't depend on the device locale; for example
            // "Sign Up Source" becomes "sign_up_source".
            String propertyName = StringsKt.replace(name, " ", "_", false).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(propertyName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            analytics.setUserProperty(propertyName, value);
        }
    }

    public FirebaseAnalyticsLogger(final FirebaseAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
