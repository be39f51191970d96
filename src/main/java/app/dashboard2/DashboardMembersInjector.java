package app.dashboard2;

import app.bonus.BonusRepository;
import app.cashout.ui.CashoutStarter;
import app.nortera.PanelRepository;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import di.ConnectivityProvider;

import featureflag.FeatureFlagManager;

import ji.Navigator;

import oj.MembersInjector;

/**
 * Each static method writes one field on the fragment. Most method names do not match what they
 * set: injectProfile sets bonusRepository, injectAnalytics sets navigator and injectNavigator sets
 * zendesk. Read the body before wiring a new dependency.
 */
public final class DashboardMembersInjector implements MembersInjector<DashboardFragment>{

  public static void injectProfile(DashboardFragment fragment, BonusRepository bonusRepository) {
    fragment.bonusRepository = bonusRepository;
  }

  public static void injectTracker(DashboardFragment fragment, CashoutStarter cashoutHelper) {
    fragment.cashoutHelper = cashoutHelper;
  }

  public static void injectRouter(DashboardFragment fragment, ConnectivityProvider connectivityProvider) {
    fragment.connectivityProvider = connectivityProvider;
  }

  public static void injectSurvey(DashboardFragment fragment, DemographicsHelper demographicsHelper) {
    fragment.demographicsHelper = demographicsHelper;
  }

  public static void injectIdentity(DashboardFragment fragment, FeatureFlagManager featureFlagManager) {
    fragment.featureFlagManager = featureFlagManager;
  }

  public static void injectViewModel(DashboardFragment fragment, DashboardViewModel viewModel) {
    fragment.viewModel = viewModel;
  }

  public static void injectAnalytics(DashboardFragment fragment, Navigator navigator) {
    fragment.navigator = navigator;
  }

  public static void injectRanking(DashboardFragment fragment, PanelRepository rewardsRepository) {
    fragment.rewardsRepository = rewardsRepository;
  }

  public static void injectUserPrefs(DashboardFragment fragment, UserPrefs userPrefs) {
    fragment.userPrefs = userPrefs;
  }

  public static void injectNavigator(DashboardFragment fragment, ZendeskHelper zendesk) {
    fragment.zendesk = zendesk;
  }
}
