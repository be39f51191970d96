/*
 * Firebase messaging service for incoming pushes and token changes. onMessageReceived logs the
 * sender and the data map, then passes the map to handleData. handleData parses a notification
 * type, builds a PushDispatchActivity intent with the type, the extras and a new notification id,
 * and posts a notification that opens it. onNewToken asks the injected CloudMessagesManager to
 * start registration again. Injection in onCreate runs before either callback.
 */
package com.fendanix.android.fcm;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.helpers.DeviceCapabilities;
import app.log.Log2;

import cashback.NotificationsApi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.fendanix.android.R;
import com.fendanix.android.app.App;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FendanixFcmListenerService extends FirebaseMessagingService {

    public CloudMessagesManager cloudMessagesManager;

    /**
     * A static counter shared within the process. handleData increments it before each
     * notification, so ids start at 1 and begin again when the process restarts.
     */
    private static int notificationId;

    public static final Companion Companion = new Companion(null);

    private final void showNotification(android.content.Context context, android.content.Intent intent, java.lang.String message) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(manager, "from(...)");

        // FLAG_IMMUTABLE is added only from API 23, where it exists. FLAG_UPDATE_CURRENT replaces
        // the extras of a matching pending intent.
        int flags = DeviceCapabilities.isSdkAtLeast(android.os.Build.VERSION_CODES.M) ? android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE
                : android.app.PendingIntent.FLAG_UPDATE_CURRENT;

        // Reads the counter after handleData has already incremented it. Each notification
        // therefore gets its own request code and does not overwrite an earlier one's extras.
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(context, notificationId, intent, flags);

        // On API 26 and later, a channel with id "general_channel_id" must exist or the
        // notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "general_channel_id")
                .setSmallIcon(R.drawable.ic_fendanix_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setContentText(message);

        Intrinsics.checkNotNullExpressionValue(builder, "setContentText(...)");

        android.net.Uri defaultUri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultUri);

        builder.setContentIntent(pendingIntent);
        // Uses the same id as the PendingIntent, so a new notification does not replace an earlier
        // one.
        manager.notify(notificationId, builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        App.from(this).getAppComponent().injectFcmListenerService(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "message");

        java.lang.String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");

        Log2.debugFormat(from + " " + data);

        handleData(this, data);
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "s");
        super.onNewToken(token);

        Log2.debugFormat("FCM token for the default project is updated");

        // A new token runs the same guarded enqueue, and duplicate requests are absorbed by the
        // unique KEEP work.
        getCloudMessagesManager().registerIfNeeded();
    }

    public final CloudMessagesManager getCloudMessagesManager() {
        CloudMessagesManager cloudMessagesManager = this.cloudMessagesManager;
        if (cloudMessagesManager != null) {
            return cloudMessagesManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cloudMessagesManager");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void handleData(android.content.Context context, java.util.Map<java.lang.String, java.lang.String> data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        // The "type" value is parsed as JSON into NotificationType. A missing key gives null, and
        // the message is then dropped.
        NotificationsApi.NotificationType type = new Gson().fromJson(data.get("type"), NotificationsApi.NotificationType.class);
        // A notification is posted only for a non-empty map with a parsed type; anything else is
        // ignored without a log.
        if ((!data.isEmpty()) && type != null) {
            String extras = data.get("extras");
            // Missing extras or message become "" because createTypedIntent rejects a null
            // payload.
            if (extras == null) {
                extras = "";
            }
            String message = data.get("message");
            if (message == null) {
                message = "";
            }
            // Pre-increment, so the first notification gets 1. That same value goes into the
            // intent, and showNotification reads it again from the field.
            android.content.Intent typedIntent = PushDispatchActivity.Companion.createTypedIntent(context, type, extras, ++notificationId);
            showNotification(context, typedIntent, message);
        }
    }
}
