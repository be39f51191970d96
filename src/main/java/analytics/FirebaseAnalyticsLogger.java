package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import runtime.Intrinsics;

import java.util.Locale;

import text.StringUtilsKt;

public final class FirebaseAnalyticsLogger implements AnalyticsLogger {

    private final FirebaseAnalytics analytics;

    @Override
    public void setAttribute(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (Intrinsics.areEqual(name, "User Id")) {
            // Unlike the other attributes, the user id is passed as given, including null.
            analytics.setUserId(value);
        } else {
            // Turns a display name into a property name, e.g. "Account Type" becomes
            // "account_type". Locale.ROOT keeps the lowercasing independent of the device
            // language.
            String lowerCase = StringUtilsKt.replace$default(name, " ", "_", false, 4, null).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            analytics.setUserProperty(lowerCase, value);
        }
    }

    public FirebaseAnalyticsLogger(final FirebaseAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
