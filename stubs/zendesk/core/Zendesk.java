// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): the core entry point: account settings and the current identity.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();
    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public synchronized void setIdentity(Identity identity) {
        if (!java.util.Objects.equals(this.identity, identity)) {
            // A new user does not inherit the previous user's fields.
            providerStore.userProvider().clear();
        }
        this.identity = identity;
    }

    public synchronized Identity getIdentity() {
        return identity;
    }

    public synchronized String getZendeskUrl() {
        return zendeskUrl;
    }

    public ProviderStore provider() {
        return providerStore;
    }

    public synchronized Context getContext() {
        return context;
    }
}
