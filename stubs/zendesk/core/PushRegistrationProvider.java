// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): registration of the device's push token, kept in memory.
package zendesk.core;

import com.zendesk.service.ZendeskCallback;

public class PushRegistrationProvider {
    private String registeredIdentifier;

    PushRegistrationProvider() {
    }

    public synchronized void registerWithDeviceIdentifier(String identifier, ZendeskCallback<String> callback) {
        registeredIdentifier = identifier;
        MainThread.success(callback, identifier);
    }

    public synchronized void unregisterDevice(ZendeskCallback<Void> callback) {
        registeredIdentifier = null;
        MainThread.success(callback, null);
    }

    public synchronized boolean isRegisteredForPush() {
        return registeredIdentifier != null;
    }

    public synchronized String getRegisteredIdentifier() {
        return registeredIdentifier;
    }
}
