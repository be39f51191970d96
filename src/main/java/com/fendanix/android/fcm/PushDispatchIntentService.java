/*
 * The companion helpers build the Intent that starts this service, carrying NOTIFICATION_ID plus
 * the caller's extras; createNotificationIntent puts the notification type and payload into that
 * bundle first. On its worker thread, the service re-sends all incoming extras under the action
 * com.fendanix.android.fcm.ACTION through LocalBroadcastManager. Only when no registered receiver
 * matches does it start InitialActivity, using an intent built from the original one.
 */
package com.fendanix.android.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cashback.NotificationsApi;
import com.fendanix.android.ui.initial.InitialActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Forwards push extras as a local broadcast and opens the app when no receiver takes it.
 */

public final class PushDispatchIntentService
        extends IntentService {

    /**
     * Static holder in the shape of a Kotlin companion object; the static wrappers below delegate
     * to it.
     */
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public PushDispatchIntentService() {
        super(PushDispatchIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent broadcastIntent = new Intent("com.fendanix.android.fcm.ACTION").putExtras(intent);
        Context context = this;

        // sendBroadcast returns true when at least one registered receiver matched. That ends
        // handling here, so the app screen is not opened as well.
        if (androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)) {
            return;
        }


        Intent displayIntent = InitialActivity.companion.createIntent(context, intent);

        startActivity(displayIntent);
    }

    public static final Intent createIntent(Context context, int notificationId, Bundle bundle) {
        return Companion.createIntent(context, notificationId, bundle);
    }

    public static final Intent createNotificationIntent(Context context, NotificationsApi.NotificationType type, String payload, int notificationId) {
        return Companion.createNotificationIntent(context, type, payload, notificationId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createNotificationIntent(Context context, NotificationsApi.NotificationType type, String payload, int notificationId) {

            // Each check throws NullPointerException naming the parameter, so a null context, type
            // or payload fails before any Bundle is built.
            Intrinsics.checkNotNullParameter(context, "c");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(payload, "payload");

            Bundle bundle = new Bundle();
            bundle.putSerializable("NOTIFICATION_TYPE", type);
            bundle.putString("PAYLOAD_EXTRA", payload);

            return createIntent(context, notificationId, bundle);
        }

        public final Intent createIntent(Context context, int notificationId, Bundle bundle) {

            Intrinsics.checkNotNullParameter(context, "c");
            Intrinsics.checkNotNullParameter(bundle, "bundle");

            Intent intent = new Intent(context, PushDispatchIntentService.class);
            intent.putExtra("NOTIFICATION_ID", notificationId);
            // The bundle is added after NOTIFICATION_ID, so a bundle that also holds a
            // NOTIFICATION_ID key replaces the id argument.
            intent.putExtras(bundle);
            return intent;
        }

    }
}
