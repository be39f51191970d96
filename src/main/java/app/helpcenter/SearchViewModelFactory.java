package app.helpcenter;

import app.inject.ZendeskArticleCache;
import app.support.zendesk.ZendeskHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() asks both providers each time it is called and builds a new SearchViewModel from what they
 * return. create and newInstance are the static equivalents.
 */
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
    private final Provider<ZendeskHelpService> providerZendesk;
    private final Provider<ZendeskArticleCache> providerRepository;

    public SearchViewModelFactory(Provider<ZendeskHelpService> providerZendesk, Provider<ZendeskArticleCache> providerRepository) {
      this.providerZendesk = providerZendesk;
      this.providerRepository = providerRepository;
   }

   public static SearchViewModelFactory create(Provider<ZendeskHelpService> providerZendesk, Provider<ZendeskArticleCache> providerRepository) {
      return new SearchViewModelFactory(providerZendesk, providerRepository);
   }

   public static SearchViewModel newInstance(ZendeskHelpService zendesk, ZendeskArticleCache searchRepository) {
      return new SearchViewModel(zendesk, searchRepository);
   }

   @Override
    public SearchViewModel get() {
        return newInstance((ZendeskHelpService)this.providerZendesk.get(), (ZendeskArticleCache)this.providerRepository.get());
    }
}
