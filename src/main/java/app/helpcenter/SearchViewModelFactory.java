/*
 * Dagger factory that builds a new SearchViewModel on every get, asking the Zendesk help service
 * provider and the article cache provider for instances at that moment.
 */
package app.helpcenter;

import app.inject.ZendeskArticleCache;
import app.support.zendesk.ZendeskHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
    private final Provider<ZendeskHelpService> zendeskProvider;
    private final Provider<ZendeskArticleCache> searchRepositoryProvider;

    public SearchViewModelFactory(Provider<ZendeskHelpService> zendeskProvider, Provider<ZendeskArticleCache> searchRepositoryProvider) {
      this.zendeskProvider = zendeskProvider;
      this.searchRepositoryProvider = searchRepositoryProvider;
   }

   /**
    * Static entry point that only wraps the two providers; no dependency is resolved until get is
    * called.
    */
   public static SearchViewModelFactory create(Provider<ZendeskHelpService> zendeskProvider, Provider<ZendeskArticleCache> searchRepositoryProvider) {
      return new SearchViewModelFactory(zendeskProvider, searchRepositoryProvider);
   }

   /**
    * Builds from already-resolved dependencies; get calls both providers and then delegates here.
    */
   public static SearchViewModel newInstance(ZendeskHelpService zendesk, ZendeskArticleCache searchRepository) {
      return new SearchViewModel(zendesk, searchRepository);
   }

   @Override
    public SearchViewModel get() {
        return newInstance(this.zendeskProvider.get(), this.searchRepositoryProvider.get());
    }
}
