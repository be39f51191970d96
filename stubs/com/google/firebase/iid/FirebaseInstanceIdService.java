// Stand-in for the old Firebase Instance ID service (com.google.firebase:firebase-iid), which
// can't run here: the service the app extends to hear of token refreshes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
