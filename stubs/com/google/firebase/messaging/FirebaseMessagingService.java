// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which can't run
// here: the service the app extends to receive pushes. Nothing delivers messages by itself; a test
// starts the service and calls onMessageReceived / onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
