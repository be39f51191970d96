/*
 * Dagger factory that builds a CashbackRepository from an injected CashbackApi and CachePrefs.
 */
package app.features;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

public final class RepositoryFactory implements dagger.internal.Factory<CashbackRepository> {
    private final javax.inject.Provider<CashbackApi> apiProvider;
    private final javax.inject.Provider<CachePrefs> prefsProvider;

    public RepositoryFactory(javax.inject.Provider<CashbackApi> apiProvider, javax.inject.Provider<CachePrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static RepositoryFactory create(javax.inject.Provider<CashbackApi> apiProvider, javax.inject.Provider<CachePrefs> prefsProvider) {
        return new RepositoryFactory(apiProvider, prefsProvider);
    }

    /**
     * Lets callers build a repository directly from ready instances, without going through
     * providers.
     */
    public static CashbackRepository newInstance(CashbackApi cashbackApi, CachePrefs cachePrefs) {
        return new CashbackRepository(cashbackApi, cachePrefs);
    }

    @Override
    public CashbackRepository get() {
        return newInstance(this.apiProvider.get(), this.prefsProvider.get());
    }
}
