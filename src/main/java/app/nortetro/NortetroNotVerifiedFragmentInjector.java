/*
 * Fills a NortetroNotVerifiedFragment's helper and zendesk fields. injectMembers takes one value
 * from each stored provider, helper first, and assigns it through the static setters, which can
 * also be used on their own. The fragment's getters throw until the matching setter has run.
 */
package app.nortetro;

import javax.inject.Provider;

import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

public final class NortetroNotVerifiedFragmentInjector implements MembersInjector<NortetroNotVerifiedFragment> {
  private final Provider<DemographicsHelper> helperProvider;
  private final Provider<ZendeskHelper> zendeskProvider;

  public NortetroNotVerifiedFragmentInjector(Provider<DemographicsHelper> helperProvider, Provider<ZendeskHelper> zendeskProvider) {
    this.helperProvider = helperProvider;
    this.zendeskProvider = zendeskProvider;
  }

  @Override
  public void injectMembers(NortetroNotVerifiedFragment instance) {
    injectHelper(instance, helperProvider.get());
    injectZendesk(instance, zendeskProvider.get());
  }

  public static void injectHelper(NortetroNotVerifiedFragment instance,
      DemographicsHelper helper) {
    instance.helper = helper;
  }

  public static void injectZendesk(NortetroNotVerifiedFragment instance,
      ZendeskHelper zendesk) {
    instance.zendesk = zendesk;
  }
}
