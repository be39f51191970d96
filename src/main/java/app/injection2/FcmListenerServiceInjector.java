/*
 * Sets the CloudMessagesManager field of a FendanixFcmListenerService. injectMembers takes one
 * manager from the provider on each call and passes it to the static setter, which assigns the
 * service's field directly and can also be used alone.
 */
package app.injection2;

import javax.inject.Provider;

import com.fendanix.android.fcm.FendanixFcmListenerService;

import com.fendanix.android.fcm.CloudMessagesManager;

import dagger.MembersInjector;

public final class FcmListenerServiceInjector implements MembersInjector<FendanixFcmListenerService> {
    private final Provider<CloudMessagesManager> helperProvider;

    /**
     * The provider is not queried until injection.
     */
    public FcmListenerServiceInjector(Provider<CloudMessagesManager> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(FendanixFcmListenerService instance) {
        injectCloudMessagesManager(instance, helperProvider.get());
    }

    
    public static void injectCloudMessagesManager(com.fendanix.android.fcm.FendanixFcmListenerService instance, CloudMessagesManager cloudMessagesManager) {
        instance.cloudMessagesManager = cloudMessagesManager;
    }
    
}
