// Stand-in for the Pushwoosh push SDK (com.pushwoosh), which can't run here (pushes come from
// Pushwoosh's servers): the factory that turns a push into a notification (title, text and icon background colour).
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class PushwooshNotificationFactory {
    static final String CHANNEL_ID = "pushwoosh";

    private static Context applicationContext;

    /** The SDK sets the context when it starts; here the app (or a test) does. */
    public static void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Notification onGenerateNotification(PushMessage pushMessage) {
        Context context = getApplicationContext();
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push notifications",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.stat_notify_chat)
                .setContentTitle(pushMessage.getHeader())
                .setContentText(pushMessage.getMessage())
                .setAutoCancel(true);
        String color = pushMessage.getIconBackgroundColor();
        if (color != null) {
            try {
                builder.setColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // A colour the platform can't read leaves the default.
            }
        }
        return builder.build();
    }
}
