/*
 * Adds the app's primary colour to each Pushwoosh push before the base factory builds the
 * notification. It writes the colour as a hex string under the "ibc" key of the message bundle. If
 * no application context is available, it logs a warning and builds from the unchanged bundle.
 * Integer.toHexString keeps the alpha byte, so 0xFF3366CC becomes "#ff3366cc".
 */
package com.fendanix.android.analytics;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;
import com.fendanix.android.R;
import app.log.Log2;

import androidx.core.content.ContextCompat;

public final class CustomPushwooshNotificationFactory extends PushwooshNotificationFactory {

    @Override
    public Notification onGenerateNotification(PushMessage pushMessage) {
        Bundle bundle = pushMessage.toBundle();
        if (getApplicationContext() != null) {
            Context context = getApplicationContext();
            if (context == null) {
                throw new NullPointerException();
            }
            // Tint the notification with the app's primary colour
            bundle.putString("ibc", "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.primary)));
        } else {
            Log2.warnThrowable(new RuntimeException("Can't set color to a pushwoosh notification"));
        }
        return super.onGenerateNotification(new PushMessage(bundle));
    }
}
