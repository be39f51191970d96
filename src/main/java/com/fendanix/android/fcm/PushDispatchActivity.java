/*
 * A pass-through activity for notification taps. The Companion builds an intent with a fixed
 * action, a NOTIFICATION_ID extra and a bundle holding the NotificationType under
 * NOTIFICATION_TYPE and the payload under PAYLOAD_EXTRA. onCreate injects the tracker and
 * Navigator. For intents with that action it either passes the intent to navigateFromPush or wraps
 * it in an InitialActivity launch. In every case it then finishes without animation.
 */
package com.fendanix.android.fcm;

import app.ui.base.BaseActivity;
import app.helpers.DeviceCapabilities;
import app.lifecycle.StartedActivityTracker;
import location.LocationProvider;
import navigation.Navigator;
import app.util.ContextExtensionsKt;

import cashback.NotificationsApi;

import com.fendanix.android.app.App;
import com.fendanix.android.ui.initial.InitialActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushDispatchActivity extends BaseActivity {

    public StartedActivityTracker lifecycleCallback;

    public Navigator navigator;

    public static final Companion Companion = new Companion(null);

    /**
     * A static shortcut for callers outside the Companion; it delegates unchanged.
     */
    public static android.content.Intent createNotificationIntent(android.content.Context context, int notificationId, android.os.Bundle bundle) {
        return Companion.createNotificationIntent(context, notificationId, bundle);
    }

    public static android.content.Intent createTypedIntent(android.content.Context context, NotificationsApi.NotificationType type, java.lang.String payload, int notificationId) {
        return Companion.createTypedIntent(context, type, payload, notificationId);
    }

    public final StartedActivityTracker getLifecycleCallback() {
        StartedActivityTracker startedActivityTracker = this.lifecycleCallback;
        if (startedActivityTracker != null) {
            return startedActivityTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fendanixActivityLifecycleCallback");
        return null;
    }

    public final Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final android.content.Intent createNotificationIntent(android.content.Context context, int notificationId, android.os.Bundle bundle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bundle, "bundle");

            android.content.Intent intent = new android.content.Intent(context, PushDispatchActivity.class);
            // onCreate uses this action to recognise push intents; intents without it are only
            // finished.
            intent.setAction("com.fendanix.android.fcm.ACTION");
            intent.putExtra("NOTIFICATION_ID", notificationId);
            // The bundle is added after NOTIFICATION_ID, so a "NOTIFICATION_ID" key inside the
            // bundle would overwrite it.
            intent.putExtras(bundle);

            return intent;
        }

        public final android.content.Intent createTypedIntent(android.content.Context context,
                                                              NotificationsApi.NotificationType type,
                                                              java.lang.String payload,
                                                              int notificationId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(payload, "payload");

            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("NOTIFICATION_TYPE", type);
            bundle.putString("PAYLOAD_EXTRA", payload);
            // Goes through createNotificationIntent, so the action and id are set the same way for
            // typed pushes.
            return createNotificationIntent(context, notificationId, bundle);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        App.from(this).getAppComponent().injectPushDispatchActivity(this);

        android.content.Intent intent = getIntent();
        // With a null intent or a different action, nothing is opened; the activity just finishes
        // below.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.fendanix.android.fcm.ACTION")) {
            // Navigates directly only when an activity is already started,
            // LocationProvider.isAvailable() is true and the network is connected. Otherwise the
            // full push intent goes to InitialActivity.createIntent, so the push data is kept.
            if (getLifecycleCallback().hasStartedActivities() && LocationProvider.isAvailable() && DeviceCapabilities.isNetworkConnected(this)) {
                Navigator navigator = getNavigator();
                android.content.Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                navigator.navigateFromPush(this, intent2);
            } else {
                InitialActivity.Companion companion = InitialActivity.companion;
                android.content.Intent intent3 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent3, "getIntent(...)");
                startActivity(companion.createIntent(this, intent3));
            }
        }
        // Runs on every path, so this activity never stays open.
        ContextExtensionsKt.finishWithoutAnimation(this);
    }
}
