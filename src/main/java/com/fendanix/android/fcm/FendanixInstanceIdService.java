package com.fendanix.android.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.fendanix.core.logging.AppLogger;

public final class FendanixInstanceIdService
        extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        AppLogger.debug("onTokenRefresh", new Object[0]);
        // Registration is scheduled as background work, not done inside this callback.
        CloudMessageRegistrationWorker.Companion.schedule();
    }

}
