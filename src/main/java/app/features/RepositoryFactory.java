package app.features;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

/**
 * Every get() builds a new CashbackRepository from the current provider values. Nothing is cached
 * here.
 */
public final class RepositoryFactory implements pj.b_2<CashbackRepository> {
    private final sj.a_2<CashbackApi> apiProvider;
    private final sj.a_2<CachePrefs> prefsProvider;

    public RepositoryFactory(sj.a_2<CashbackApi> apiProvider, sj.a_2<CachePrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static RepositoryFactory create(sj.a_2<CashbackApi> apiProvider, sj.a_2<CachePrefs> prefsProvider) {
        return new RepositoryFactory(apiProvider, prefsProvider);
    }

    /**
     * Lets callers build a repository directly, without providers.
     */
    public static CashbackRepository newInstance(CashbackApi cashbackApi, CachePrefs cachePrefs) {
        return new CashbackRepository(cashbackApi, cachePrefs);
    }

    @Override
    public CashbackRepository get() {
        return newInstance(this.apiProvider.get(), this.prefsProvider.get());
    }
}
