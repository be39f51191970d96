package app.injection2;

import com.fendanix.android.fcm.FendanixFcmListenerService;

import com.fendanix.android.fcm.CloudMessagesManager;

import oj.MembersInjector;

public final class FcmListenerServiceInjector implements MembersInjector<FendanixFcmListenerService> {
    
    /**
     * Writes only the service's cloudMessagesManager field.
     */
    public static void injectHelper(com.fendanix.android.fcm.FendanixFcmListenerService instance, CloudMessagesManager cloudMessagesManager) {
        instance.cloudMessagesManager = cloudMessagesManager;
    }
    
}
