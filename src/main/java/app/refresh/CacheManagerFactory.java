/*
 * Dagger factory for CacheManager. get reads a Context and a CachePrefs from the two providers and
 * passes them to newInstance, so every get call builds a new CacheManager. create and newInstance
 * are static shortcuts for building the factory or the manager directly.
 */
package app.refresh;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManagerFactory implements Factory<CacheManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CachePrefs> cachePrefsProvider;

  public CacheManagerFactory(Provider<Context> contextProvider,
      Provider<CachePrefs> cachePrefsProvider) {
    this.contextProvider = contextProvider;
    this.cachePrefsProvider = cachePrefsProvider;
  }

  public static CacheManagerFactory create(Provider<Context> contextProvider,
      Provider<CachePrefs> cachePrefsProvider) {
    return new CacheManagerFactory(contextProvider, cachePrefsProvider);
  }

  public static CacheManager newInstance(Context context, CachePrefs cachePrefs) {
    return new CacheManager(context, cachePrefs);
  }

  @Override
  public CacheManager get() {
    return newInstance(contextProvider.get(), cachePrefsProvider.get());
  }
}
