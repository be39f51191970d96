package app.bonus;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import app.di6.b_2;
import sj.a_2;

public final class RepositoryFactory implements b_2<VideoAdsRepository> {
    private final a_2<VideoAdsApi> repositoryProvider;
    private final a_2<CachePrefs> cachePrefsProvider;

    public RepositoryFactory(a_2<VideoAdsApi> provider, a_2<CachePrefs> provider2) {
        this.repositoryProvider = provider;
        this.cachePrefsProvider = provider2;
    }

    public static RepositoryFactory create(a_2<VideoAdsApi> provider, a_2<CachePrefs> provider2) {
        return new RepositoryFactory(provider, provider2);
    }

    /**
     * Builds directly from arguments already in hand, without going through either field.
     */
    public static VideoAdsRepository newInstance(VideoAdsApi videoAdsApi, CachePrefs cachePrefs) {
        return new VideoAdsRepository(videoAdsApi, cachePrefs);
    }

    /**
     * Each call constructs a new VideoAdsRepository and calls get() on both fields again; this
     * class keeps no instance between calls.
     */
    @Override
    public VideoAdsRepository get() {
        return newInstance(this.repositoryProvider.get(), this.cachePrefsProvider.get());
    }
}
