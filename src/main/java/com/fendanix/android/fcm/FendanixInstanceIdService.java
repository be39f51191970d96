/*
 * Logs each Firebase instance ID token refresh and enqueues CloudMessageRegistrationWorker through
 * its companion, with this service as context.
 */
package com.fendanix.android.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import app.log.Log2;

public final class FendanixInstanceIdService
        extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        Log2.debugFormat("onTokenRefresh");
        CloudMessageRegistrationWorker.Companion.enqueue(this);
    }

}
