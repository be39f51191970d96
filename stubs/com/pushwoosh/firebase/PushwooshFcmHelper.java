// Stand-in for the Pushwoosh push SDK (com.pushwoosh), which can't run here (pushes come from
// Pushwoosh's servers): delivery of a Pushwoosh message that came through FCM. The notification is
// built by the factory the manifest registers (meta-data "com.pushwoosh.notification_factory", else
// the SDK's own) and shown.
package com.pushwoosh.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PushwooshFcmHelper {
    private static final String FACTORY_KEY = "com.pushwoosh.notification_factory";

    private static final AtomicInteger notificationIds = new AtomicInteger();

    private PushwooshFcmHelper() {
    }

    /** Shows a Pushwoosh message ("pw_msg" set) and returns true; any other message is left to the app. */
    public static boolean onMessageReceived(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (!"1".equals(data.get("pw_msg"))) {
            return false;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        PushwooshNotificationFactory.setApplicationContext(context);
        Notification notification = factory(context).onGenerateNotification(new PushMessage(bundle));
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationIds.incrementAndGet(), notification);
        }
        return true;
    }

    private static PushwooshNotificationFactory factory(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString(FACTORY_KEY);
            if (name == null) {
                return new PushwooshNotificationFactory();
            }
            return (PushwooshNotificationFactory) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create the notification factory", e);
        }
    }
}
