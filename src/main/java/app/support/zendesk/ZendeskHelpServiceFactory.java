/*
 * Dagger factory that builds a ZendeskHelpService from an identity manager provider and a cache
 * prefs provider.
 */
package app.support.zendesk;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import dagger.internal.Factory;

public final class ZendeskHelpServiceFactory implements Factory<ZendeskHelpService> {
    private final javax.inject.Provider<ZendeskIdentityManager> loginManagerProvider;

    private final javax.inject.Provider<CachePrefs> cachePrefsProvider;

    public ZendeskHelpServiceFactory(
            javax.inject.Provider<ZendeskIdentityManager> loginManagerProvider,
            javax.inject.Provider<CachePrefs> cachePrefsProvider
    ) {
        this.loginManagerProvider = loginManagerProvider;
        this.cachePrefsProvider = cachePrefsProvider;
    }

    @Override
    public ZendeskHelpService get() {
        // Both providers are resolved on each call. The factory keeps no instance, so each get
        // constructs a new service.
        return newInstance(loginManagerProvider.get(), cachePrefsProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor. It only stores the providers and
     * resolves nothing.
     */
    public static ZendeskHelpServiceFactory create(
            javax.inject.Provider<ZendeskIdentityManager> loginManagerProvider,
            javax.inject.Provider<CachePrefs> cachePrefsProvider
    ) {
        return new ZendeskHelpServiceFactory(
                loginManagerProvider,
                cachePrefsProvider
        );
    }

    /**
     * Builds a service from dependencies that are already resolved, skipping the providers. get
     * delegates here.
     */
    public static ZendeskHelpService newInstance(
            ZendeskIdentityManager loginManager,
            CachePrefs cachePrefs
    ) {
        return new ZendeskHelpService(
                loginManager,
                cachePrefs
        );
    }
}
