package app.support.zendesk;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import app.di6.Factory;

/**
 * get() resolves both dependencies on every call, so each call builds a new service.
 */
public final class ZendeskHelpServiceFactory implements Factory<ZendeskHelpService> {
    private final sj.a_2<ZendeskIdentityManager> loginManagerProvider;

    private final sj.a_2<CachePrefs> cachePrefsProvider;

    public ZendeskHelpServiceFactory(
            sj.a_2<ZendeskIdentityManager> loginManagerProvider,
            sj.a_2<CachePrefs> cachePrefsProvider
    ) {
        this.loginManagerProvider = loginManagerProvider;
        this.cachePrefsProvider = cachePrefsProvider;
    }

    @Override
    public ZendeskHelpService get() {
        return newInstance(loginManagerProvider.get(), cachePrefsProvider.get());
    }

    public static ZendeskHelpServiceFactory create(
            sj.a_2<ZendeskIdentityManager> loginManagerProvider,
            sj.a_2<CachePrefs> cachePrefsProvider
    ) {
        return new ZendeskHelpServiceFactory(
                loginManagerProvider,
                cachePrefsProvider
        );
    }

    /**
     * Builds the service directly from already resolved dependencies, without going through the
     * provider fields.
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
