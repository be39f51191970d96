package app.dashboard2;

import javax.inject.Provider;

import app.bonus.BonusRepository;
import app.cashout.ui.CashoutStarter;
import app.nortera.PanelRepository;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import connectivity.ConnectivityProvider;

import featureflag.FeatureFlagManager;

import navigation.Navigator;

import dagger.MembersInjector;

/**
 * Each static method writes one field on the fragment. Most method names do not match what they
 * set: injectProfile sets bonusRepository, injectAnalytics sets navigator and injectNavigator sets
 * zendesk. Read the body before wiring a new dependency.
 */
public final class DashboardMembersInjector implements MembersInjector<DashboardFragment>{
  private final Provider<BonusRepository> profileProvider;
  private final Provider<CashoutStarter> trackerProvider;
  private final Provider<ConnectivityProvider> routerProvider;
  private final Provider<DemographicsHelper> surveyProvider;
  private final Provider<FeatureFlagManager> identityProvider;
  private final Provider<DashboardViewModel> viewModelProvider;
  private final Provider<Navigator> analyticsProvider;
  private final Provider<PanelRepository> rankingProvider;
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<ZendeskHelper> navigatorProvider;

  public DashboardMembersInjector(Provider<BonusRepository> profileProvider, Provider<CashoutStarter> trackerProvider, Provider<ConnectivityProvider> routerProvider, Provider<DemographicsHelper> surveyProvider, Provider<FeatureFlagManager> identityProvider, Provider<DashboardViewModel> viewModelProvider, Provider<Navigator> analyticsProvider, Provider<PanelRepository> rankingProvider, Provider<UserPrefs> userPrefsProvider, Provider<ZendeskHelper> navigatorProvider) {
    this.profileProvider = profileProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.surveyProvider = surveyProvider;
    this.identityProvider = identityProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.rankingProvider = rankingProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectProfile(instance, profileProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSurvey(instance, surveyProvider.get());
    injectIdentity(instance, identityProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRanking(instance, rankingProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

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
