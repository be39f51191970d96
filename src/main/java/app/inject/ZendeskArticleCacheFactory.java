package app.inject;

import app.support.zendesk.ZendeskHelpService;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import app.di6.b_2;

import sj.a_2;

/**
 * Builds a new ZendeskArticleCache on each get(), querying both providers at that moment.
 * newInstance does the same from ready instances.
 */
public final class ZendeskArticleCacheFactory implements b_2<ZendeskArticleCache> {
   private final a_2<CachePrefs> prefsProvider;
   private final a_2<ZendeskHelpService> zendeskProvider;

   public ZendeskArticleCacheFactory(a_2<CachePrefs> prefsProvider, a_2<ZendeskHelpService> zendeskProvider) {
      this.prefsProvider = prefsProvider;
      this.zendeskProvider = zendeskProvider;
   }

   public static ZendeskArticleCacheFactory create(a_2<CachePrefs> prefsProvider, a_2<ZendeskHelpService> zendeskProvider) {
      return new ZendeskArticleCacheFactory(prefsProvider, zendeskProvider);
   }

   public static ZendeskArticleCache newInstance(CachePrefs prefs, ZendeskHelpService zendesk) {
      return new ZendeskArticleCache(prefs, zendesk);
   }

   @Override
   public ZendeskArticleCache get() {
      return newInstance(this.prefsProvider.get(), this.zendeskProvider.get());
   }
}
