/*
 * Builds and posts the recording notification, whose taps are routed back to RecordingService as
 * Intent actions. Tapping the body sends "cancel", and buildNotification(true) also adds Cancel
 * and Complete buttons that send "cancel" and "complete". showNotification builds the variant
 * without buttons and posts it under the id given at construction, so a later post with the same
 * id replaces it.
 */
package app.recording;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fendanix.android.screenrecorder.overlay.RecordingService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di5.ServiceLocator;
import res.StringIds;

public final class RecordingNotification {
    public static final Companion companion = new Companion(null);
    private final Context context;
    private final int notificationId;

    public RecordingNotification(Context context, int notificationId) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.notificationId = notificationId;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @SuppressLint("LaunchActivityFromNotification")
    public final Notification buildNotification(boolean withActions) {
        Intent cancelIntent = new Intent(this.context, RecordingService.class).setAction("cancel");
        Intrinsics.checkNotNullExpressionValue(cancelIntent, "setAction(...)");

        int flags;
        // FLAG_IMMUTABLE exists from API 23; older releases get only FLAG_ONE_SHOT, so each
        // PendingIntent can be sent once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT;
        }
        // Request code 0 is reused for both service intents, and they stay separate PendingIntents
        // because their actions differ.
        PendingIntent cancelPendingIntent = PendingIntent.getService(this.context, 0, cancelIntent, flags);
        // On API 26 and later Android shows nothing for a channel id that has not been created.
        // The int from ServiceLocator.instance.getCount() is passed as the small icon here and as
        // both action icons below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "general_channel_id").setContentTitle(this.context.getString(StringIds.titleId)).setSmallIcon(ServiceLocator.instance.getCount()).setContentText(this.context.getString(StringIds.textId)).setContentIntent(cancelPendingIntent);
        Intrinsics.checkNotNullExpressionValue(builder, "setContentIntent(...)");
        if (withActions) {
            Intent completeIntent = new Intent(this.context, RecordingService.class).setAction("complete");
            Intrinsics.checkNotNullExpressionValue(completeIntent, "setAction(...)");

            PendingIntent completePendingIntent = PendingIntent.getService(this.context, 0, completeIntent, flags);
            // The cancel button reuses the same PendingIntent as the tap on the body.
            NotificationCompat.Action cancelAction = new NotificationCompat.Action(ServiceLocator.instance.getCount(), this.context.getString(StringIds.cancelLabelId), cancelPendingIntent);
            NotificationCompat.Action completeAction = new NotificationCompat.Action(ServiceLocator.instance.getCount(), this.context.getString(StringIds.completeLabelId), completePendingIntent);
            builder.addAction(cancelAction).addAction(completeAction);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");

        return notification;
    }

    // Default-argument bridge: withActions defaults to true when bit 0 of mask is set
    public static Notification buildNotification$default(RecordingNotification recordingNotification, boolean withActions, int mask, Object marker) {
        // mask 1 with withActions false builds with actions, mask 0 passes withActions through
        // unchanged, and marker is ignored.
        return recordingNotification.buildNotification((mask & 1) != 0 ? true : withActions);
    }

    public final void showNotification() {
        Notification notification = buildNotification(false);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(...)");
        notificationManager.notify(this.notificationId, notification);
    }
    /**
     * Holds no state; the constructor that takes a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
