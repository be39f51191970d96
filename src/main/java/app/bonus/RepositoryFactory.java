/*
 * Dagger factory that builds a VideoAdsRepository from a VideoAdsApi and a CachePrefs. get() pulls
 * both dependencies from the providers given at construction and passes them to newInstance.
 * create and newInstance let generated code build the factory or the repository without calling
 * the constructors directly.
 */
package app.bonus;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<VideoAdsRepository> {
    private final Provider<VideoAdsApi> apiProvider;
    private final Provider<CachePrefs> cachePrefsProvider;

    public RepositoryFactory(Provider<VideoAdsApi> apiProvider, Provider<CachePrefs> cachePrefsProvider) {
        this.apiProvider = apiProvider;
        this.cachePrefsProvider = cachePrefsProvider;
    }

    public static RepositoryFactory create(Provider<VideoAdsApi> apiProvider, Provider<CachePrefs> cachePrefsProvider) {
        return new RepositoryFactory(apiProvider, cachePrefsProvider);
    }

    public static VideoAdsRepository newInstance(VideoAdsApi videoAdsApi, CachePrefs cachePrefs) {
        return new VideoAdsRepository(videoAdsApi, cachePrefs);
    }

    @Override
    public VideoAdsRepository get() {
        // The providers are read here rather than in the constructor, so each get() call returns a
        // new repository instance.
        return newInstance(this.apiProvider.get(), this.cachePrefsProvider.get());
    }
}
