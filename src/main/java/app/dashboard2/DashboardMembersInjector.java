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
  private final Provider<BonusRepository> bonusRepositoryProvider;
  private final Provider<CashoutStarter> cashoutHelperProvider;
  private final Provider<ConnectivityProvider> connectivityProviderProvider;
  private final Provider<DemographicsHelper> demographicsHelperProvider;
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;
  private final Provider<DashboardViewModel> viewModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PanelRepository> rewardsRepositoryProvider;
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<ZendeskHelper> zendeskProvider;

  public DashboardMembersInjector(Provider<BonusRepository> bonusRepositoryProvider, Provider<CashoutStarter> cashoutHelperProvider, Provider<ConnectivityProvider> connectivityProviderProvider, Provider<DemographicsHelper> demographicsHelperProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DashboardViewModel> viewModelProvider, Provider<Navigator> navigatorProvider, Provider<PanelRepository> rewardsRepositoryProvider, Provider<UserPrefs> userPrefsProvider, Provider<ZendeskHelper> zendeskProvider) {
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.cashoutHelperProvider = cashoutHelperProvider;
    this.connectivityProviderProvider = connectivityProviderProvider;
    this.demographicsHelperProvider = demographicsHelperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.zendeskProvider = zendeskProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectProfile(instance, bonusRepositoryProvider.get());
    injectTracker(instance, cashoutHelperProvider.get());
    injectRouter(instance, connectivityProviderProvider.get());
    injectSurvey(instance, demographicsHelperProvider.get());
    injectIdentity(instance, featureFlagManagerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, navigatorProvider.get());
    injectRanking(instance, rewardsRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNavigator(instance, zendeskProvider.get());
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
