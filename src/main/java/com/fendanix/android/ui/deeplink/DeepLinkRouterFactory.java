package com.fendanix.android.ui.deeplink;

import cache.CacheClient;
import app.cashout.ui.CashoutStarter;
import navigation.Navigator;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.verification.VerificationManager;

public final class DeepLinkRouterFactory implements dagger.internal.Factory<DeepLinkRouter> {
  public static DeepLinkRouter create(CashoutStarter cashoutHandler, Navigator dashboardNavigator,
      ZendeskHelper helpNavigator, CacheClient locationChecker, DemographicsHelper surveyProfile,
      VerificationManager verificationManager) {
    // Arguments follow the constructor's order. surveyProfile becomes the demographics check that
    // gates every deep link handler.
    return new DeepLinkRouter(cashoutHandler, dashboardNavigator, helpNavigator, locationChecker,
        surveyProfile, verificationManager);
  }
}
