package app.helpcenter;

import app.inject.ZendeskArticleCache;
import app.support.zendesk.ZendeskHelpService;

import app.di6.b_2;

import sj.a_2;

/**
 * get() asks both providers each time it is called and builds a new SearchViewModel from what they
 * return. create and newInstance are the static equivalents.
 */
public final class SearchViewModelFactory implements b_2<SearchViewModel> {
    private final a_2<ZendeskHelpService> providerZendesk;
    private final a_2<ZendeskArticleCache> providerRepository;

    public SearchViewModelFactory(a_2<ZendeskHelpService> providerZendesk, a_2<ZendeskArticleCache> providerRepository) {
      this.providerZendesk = providerZendesk;
      this.providerRepository = providerRepository;
   }

   public static SearchViewModelFactory create(a_2<ZendeskHelpService> providerZendesk, a_2<ZendeskArticleCache> providerRepository) {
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
