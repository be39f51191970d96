// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the support entry point.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();
    private boolean initialized;

    /** Connects to the account: its help center content is loaded (here: the seed). */
    public synchronized void init(Zendesk zendesk) {
        initialized = true;
        HelpCenterContent.seed();
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
