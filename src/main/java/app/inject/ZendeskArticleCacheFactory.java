/*
 * Builds ZendeskArticleCache instances for Dagger from a CachePrefs provider and a
 * ZendeskHelpService provider. create only wraps the providers; get resolves both and calls
 * newInstance, giving a new cache object on every call.
 */
package app.inject;

import app.support.zendesk.ZendeskHelpService;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskArticleCacheFactory implements Factory<ZendeskArticleCache> {
   private final Provider<CachePrefs> prefsProvider;
   private final Provider<ZendeskHelpService> zendeskProvider;

   public ZendeskArticleCacheFactory(Provider<CachePrefs> prefsProvider, Provider<ZendeskHelpService> zendeskProvider) {
      this.prefsProvider = prefsProvider;
      this.zendeskProvider = zendeskProvider;
   }

   public static ZendeskArticleCacheFactory create(Provider<CachePrefs> prefsProvider, Provider<ZendeskHelpService> zendeskProvider) {
      return new ZendeskArticleCacheFactory(prefsProvider, zendeskProvider);
   }

   public static ZendeskArticleCache newInstance(CachePrefs prefs, ZendeskHelpService zendesk) {
      return new ZendeskArticleCache(prefs, zendesk);
   }

   @Override
   public ZendeskArticleCache get() {
      // Each call constructs a new cache with its own ArticleSearch converter.
      return newInstance(this.prefsProvider.get(), this.zendeskProvider.get());
   }
}
