/*
 * Dagger factory for DeepLinkRouter. get draws one object from each of the six providers and
 * passes them to create, which calls the package-private constructor. That constructor registers
 * the whole route table, so each get call builds a new router with its own list of entries. The
 * static create lets code outside this package build a router from ready objects, without
 * providers.
 */
package com.fendanix.android.ui.deeplink;

import cache.CacheClient;
import app.cashout.ui.CashoutStarter;
import navigation.Navigator;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.verification.VerificationManager;

import javax.inject.Provider;

public final class DeepLinkRouterFactory implements dagger.internal.Factory<DeepLinkRouter> {
  private final Provider<CashoutStarter> cashoutHandlerProvider;
  private final Provider<Navigator> dashboardNavigatorProvider;
  private final Provider<ZendeskHelper> helpNavigatorProvider;
  private final Provider<CacheClient> locationCheckerProvider;
  private final Provider<DemographicsHelper> surveyProfileProvider;
  private final Provider<VerificationManager> verificationManagerProvider;

  public DeepLinkRouterFactory(Provider<CashoutStarter> cashoutHandlerProvider,
      Provider<Navigator> dashboardNavigatorProvider, Provider<ZendeskHelper> helpNavigatorProvider,
      Provider<CacheClient> locationCheckerProvider, Provider<DemographicsHelper> surveyProfileProvider,
      Provider<VerificationManager> verificationManagerProvider) {
    this.cashoutHandlerProvider = cashoutHandlerProvider;
    this.dashboardNavigatorProvider = dashboardNavigatorProvider;
    this.helpNavigatorProvider = helpNavigatorProvider;
    this.locationCheckerProvider = locationCheckerProvider;
    this.surveyProfileProvider = surveyProfileProvider;
    this.verificationManagerProvider = verificationManagerProvider;
  }

  @Override
  public DeepLinkRouter get() {
    // The surveyProfile provider feeds the router's demographics field and the verificationManager
    // provider feeds its verification field; each argument position has a distinct type, so the
    // compiler checks this order.
    return create(cashoutHandlerProvider.get(), dashboardNavigatorProvider.get(), helpNavigatorProvider.get(),
        locationCheckerProvider.get(), surveyProfileProvider.get(), verificationManagerProvider.get());
  }

  public static DeepLinkRouter create(CashoutStarter cashoutHandler, Navigator dashboardNavigator,
      ZendeskHelper helpNavigator, CacheClient locationChecker, DemographicsHelper surveyProfile,
      VerificationManager verificationManager) {
    return new DeepLinkRouter(cashoutHandler, dashboardNavigator, helpNavigator, locationChecker,
        surveyProfile, verificationManager);
  }
}
