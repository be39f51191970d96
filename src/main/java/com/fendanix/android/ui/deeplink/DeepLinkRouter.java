/*
 * Holds the table of link routes and picks the handler for a URL. The constructor stores its
 * collaborators, then registers every route under each of the three prefixes in schemes, as
 * DeepLinkEntry objects in one list. findEntry walks that list in registration order and returns
 * the first entry that matches, or null. Every handler is wrapped in AuthenticatedHandler, so a
 * link reaches its screen only when the readiness checks pass, and otherwise the user lands on the
 * initial screen. Handlers read numeric ids from the Bundle that DeepLinkActivity built.
 */
package com.fendanix.android.ui.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cache.CacheClient;
import app.cashout.ui.CashoutStarter;
import app.dashboard.DashboardLauncher;
import app.dashboard.DashboardScreen;
import app.helpers.DeviceCapabilities;
import location.LocationProvider;
import navigation.Navigator;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.expensetracking.common.ExpenseTrackingActivity;
import com.fendanix.android.ui.help.root.HelpRootActivity;
import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.survey.SurveyListActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.verification.VerificationManager;

import rx.functions.Func1;

import java.util.LinkedList;
import java.util.List;

public final class DeepLinkRouter {
  /**
   * A route is appended to each prefix as plain text, so each route yields three entries; for the
   * custom scheme the route's first segment becomes the host, while for the web prefixes the whole
   * route sits in the path.
   */
  private final String[] schemes = {
      "receiptapp://", "http://receiptapp.example/links/", "https://receiptapp.example/links/"
  };

  /**
   * Insertion order is lookup order, so when two routes both match a URL, the one registered
   * earlier wins.
   */
  private final List<DeepLinkEntry> entries = new LinkedList<>();

  DeepLinkRouter(CashoutStarter cashoutStarter, Navigator dashboardNavigator,
      ZendeskHelper helpNavigator, CacheClient locationChecker, DemographicsHelper demographics,
      VerificationManager verification) {
    this.cashoutHandler = cashoutStarter;
    this.dashboardNavigator = dashboardNavigator;
    this.helpNavigator = helpNavigator;
    this.locationChecker = locationChecker;
    this.demographics = demographics;
    this.verification = verification;
    registerRoutes();
  }

  private final CashoutStarter cashoutHandler;
  private final Navigator dashboardNavigator;
  private final ZendeskHelper helpNavigator;
  private final CacheClient locationChecker;
  private final DemographicsHelper demographics;
  private final VerificationManager verification;

  // Runs the wrapped handler only when the app is ready for it, otherwise opens the initial screen.
  private class AuthenticatedHandler implements DeepLinkEntry.Handler2 {
    private final DeepLinkEntry.Handler2 delegate;

    @Override public void launch(Activity activity, Bundle params) {
      // All four conditions are checked at launch time: location on, network connected, extended
      // demographics completed and email verification off. If any fails, InitialActivity.start
      // runs instead and the link's Bundle is not used.
      if (LocationProvider.isLocationEnabled() && DeviceCapabilities.isNetworkConnected(activity)
          && demographics.isExtendedCompleted() && !verification.isEmailVerificationEnabled()) {
        delegate.launch(activity, params);
      } else {
        InitialActivity.start(activity);
      }
    }

    private AuthenticatedHandler(DeepLinkEntry.Handler2 delegate) {
      this.delegate = delegate;
    }
  }

  /**
   * Formatted routes expand before registration, e.g. "survey/{%s}" with "surveyId" becomes
   * "survey/{surveyId}", whose placeholder DeepLinkEntry turns into a group. A plain route such as
   * "announcement" does not match "announcement/5", because each pattern must match up to the
   * URL's end.
   */
  void registerRoutes() {
    registerActivity("announcement", NotificationsActivity::newAnnouncementsIntent);
    registerFormatted("announcement/{%s}", "itemId", DeepLinkRouter::openItem);
    register("bonus/survey", DeepLinkRouter::openSurveyList);
    register("bonus/surveys", DeepLinkRouter::openBonusSurveys);
    register("bonus/video", DeepLinkProxyActivity::videoAds);
    register("bonus/shoot", DeepLinkRouter::openShoot);
    registerActivity("bonus/coupon", DeepLinkRouter::couponsIntent);
    register("dashboard/bonus", this::openDashboardBonus);
    register("dashboard/cashbacks", this::openCashbacks);
    registerActivity("nortetro/game", DeepLinkRouter::nortetroIntent);
    registerFormatted("survey/{%s}", "surveyId", DeepLinkRouter::openSurvey);
    registerFormatted("coupon/{%s}", "couponId", DeepLinkRouter::openCoupon);
    register("help_center/new_ticket", this::openHelpTicket);
    registerActivity("help_center", DeepLinkRouter::helpRootIntent);
    registerActivity("expense_tracker", DeepLinkRouter::expenseTrackerIntent);
    registerActivity("activation_code", DeepLinkRouter::activationIntent);
    register("snap", this::openSnap);
    register("cashout", this::openCashout);
    registerFormatted("cashout/providers/currency/{%s}", "currencyId", DeepLinkRouter::openCurrency);
    register(String.format("cashout/providers/{%s}/denomination/{%s}", "providerId", "denominationId"), DeepLinkRouter::openDenomination);
    register(String.format("provider/{%s}/currency/{%s}", "providerId", "currencyId"), DeepLinkRouter::openProviderCurrency);
    register("playtime", DeepLinkProxyActivity::playtime);
    register("video_ads", DeepLinkProxyActivity::videoAds);
  }

  private void openSnap(Activity activity, Bundle params) {
    dashboardNavigator.openSnap(activity);
    // The snap screen is opened first; when no location is cached, the location screen is started
    // after it so that it sits on top.
    boolean locationDetected = locationChecker.hasCachedLocation();
    if (!locationDetected) SnapForceLocationActivity.start(activity);
  }

  private void openCashout(Activity activity, Bundle params) {
    cashoutHandler.startCashout(activity);
  }

  private void openDashboardBonus(Activity activity, Bundle params) {
    dashboardNavigator.openBonusDashboard(activity);
  }

  private void openCashbacks(Activity activity, Bundle params) {
    dashboardNavigator.openCashbacks(activity);
  }

  private void openHelpTicket(Activity activity, Bundle params) {
    helpNavigator.showTopics(activity);
  }

  /**
   * Bundle.getLong returns 0 when the key is absent or holds a string that failed to parse, so a
   * malformed id reaches the proxy as 0.
   */
  private static void openCurrency(Activity activity, Bundle params) {
    DeepLinkProxyActivity.providersForCurrency(activity, params.getLong("currencyId"), params);
  }

  private static void openDenomination(Activity activity, Bundle params) {
    DeepLinkProxyActivity.denomination(activity, params.getLong("providerId"), params.getLong("denominationId"), params);
  }

  private static void openProviderCurrency(Activity activity, Bundle params) {
    DeepLinkProxyActivity.provider(activity, params.getLong("providerId"), params.getLong("currencyId"), params);
  }

  private static void openBonusSurveys(Activity activity, Bundle params) {
    // Starts both screens as one back stack: the bonus dashboard, cleared to the top, sits below
    // the survey list, so leaving the list returns to the dashboard.
    activity.startActivities(new Intent[]{
        DashboardLauncher.createIntent(activity, DashboardScreen.BONUS, null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP),
        SurveyListActivity.newIntent(activity, PreAgreementActivity.Challenge.SURVEY)
    }, params);
  }

  private static Intent couponsIntent(Activity activity) {
    return new Intent(activity, CouponsActivity.class);
  }

  private static void openCoupon(Activity activity, Bundle params) {
    DeepLinkProxyActivity.coupon(activity,
        new DeepLinkProxyActivity.CouponParam(params.getLong("couponId"), false), params);
  }

  private static void openShoot(Activity activity, Bundle params) {
    SurveyListActivity.start(activity, PreAgreementActivity.Challenge.SHOOT);
  }

  private static Intent expenseTrackerIntent(Activity activity) {
    return new Intent(activity, ExpenseTrackingActivity.class);
  }

  private static void openSurveyList(Activity activity, Bundle params) {
    SurveyListActivity.start(activity, PreAgreementActivity.Challenge.SURVEY);
  }

  private static Intent nortetroIntent(Activity activity) {
    return new Intent(activity, NortetroActivity.class);
  }

  private static void openItem(Activity activity, Bundle params) {
    DeepLinkProxyActivity.announcement(activity, params.getLong("itemId"), params);
  }

  private static void openSurvey(Activity activity, Bundle params) {
    DeepLinkProxyActivity.survey(activity, params.getLong("surveyId"), params);
  }

  private static Intent activationIntent(Activity activity) {
    return new Intent(activity, ActivationActivity.class);
  }

  private static Intent helpRootIntent(Activity activity) {
    return new Intent(activity, HelpRootActivity.class);
  }

  /**
   * A fresh AuthenticatedHandler wraps the same handler for each prefix, so the three entries
   * differ only in their pattern.
   */
  private void register(String route, DeepLinkEntry.Handler2 handler) {
    for (String scheme : schemes) {
      AuthenticatedHandler authenticatedHandler = new AuthenticatedHandler(handler);
      entries.add(new DeepLinkEntry(scheme + route, authenticatedHandler));
    }
  }

  /**
   * Like register, except the wrapped handler is a DeepLinkLauncher that starts the Intent from
   * intentFactory with the Bundle as extras.
   */
  private void registerActivity(String route, Func1<Activity, Intent> intentFactory) {
    for (String scheme : schemes) {
      AuthenticatedHandler handler = new AuthenticatedHandler(new DeepLinkLauncher(intentFactory));
      entries.add(new DeepLinkEntry(scheme + route, handler));
    }
  }

  private void registerFormatted(String formatted, String arg, DeepLinkEntry.Handler2 handler) {
    register(String.format(formatted, arg), handler);
  }

  /**
   * Returns the first entry whose matches accepts the URL, or null when none does;
   * DeepLinkActivity then logs the URL and finishes.
   */
  DeepLinkEntry findEntry(String url) {
    for (DeepLinkEntry entry : entries) {
      if (entry.matches(url)) {
        return entry;
      }
    }
    return null;
  }
}
