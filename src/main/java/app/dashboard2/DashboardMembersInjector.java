/*
 * Fills a DashboardFragment's dependencies after it is created. The constructor stores ten
 * providers, and injectMembers asks each one for a value and hands it to the matching static
 * setter. Every setter assigns straight to a fragment field, so those fields must be visible from
 * this package; they are set in a fixed order, bonus repository first and Zendesk helper last. The
 * static setters can also be called on their own with any value, without going through the
 * providers.
 */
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
 * Each static method writes one field on the fragment.
 */
public final class DashboardMembersInjector implements MembersInjector<DashboardFragment>{
  /**
   * Each provider field pairs with one fragment field, and none is read until injectMembers runs.
   */
  private final Provider<BonusRepository> bonusRepositoryProvider;
  private final Provider<CashoutStarter> cashoutHelperProvider;
  private final Provider<ConnectivityProvider> connectivityProviderProvider;
  private final Provider<DemographicsHelper> demographicsHelperProvider;
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;
  private final Provider<DashboardViewModel> viewModelProvider;
  private final Provider<Navigator> navigatorProvider;
  /**
   * Supplies the PanelRepository that ends up in the fragment's rewardsRepository field.
   */
  private final Provider<PanelRepository> rewardsRepositoryProvider;
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<ZendeskHelper> zendeskProvider;

  /**
   * Only stores the providers and requests no value, so building this injector builds no
   * dependency.
   */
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

  /**
   * Calls get() on each provider once per call, so injecting the same fragment twice requests a
   * fresh round of values and overwrites all ten fields; whether those are new objects depends on
   * how each provider is bound.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    injectBonusRepository(instance, bonusRepositoryProvider.get());
    injectCashoutHelper(instance, cashoutHelperProvider.get());
    injectConnectivityProvider(instance, connectivityProviderProvider.get());
    injectDemographicsHelper(instance, demographicsHelperProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    // The view model is taken from its provider directly, not through a ViewModelProvider factory.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRewardsRepository(instance, rewardsRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectZendesk(instance, zendeskProvider.get());
  }

  /**
   * Nothing checks for null here: whatever value is passed, including null, replaces the field.
   */
  public static void injectBonusRepository(DashboardFragment fragment, BonusRepository bonusRepository) {
    fragment.bonusRepository = bonusRepository;
  }

  public static void injectCashoutHelper(DashboardFragment fragment, CashoutStarter cashoutHelper) {
    fragment.cashoutHelper = cashoutHelper;
  }

  public static void injectConnectivityProvider(DashboardFragment fragment, ConnectivityProvider connectivityProvider) {
    fragment.connectivityProvider = connectivityProvider;
  }

  public static void injectDemographicsHelper(DashboardFragment fragment, DemographicsHelper demographicsHelper) {
    fragment.demographicsHelper = demographicsHelper;
  }

  public static void injectFeatureFlagManager(DashboardFragment fragment, FeatureFlagManager featureFlagManager) {
    fragment.featureFlagManager = featureFlagManager;
  }

  public static void injectViewModel(DashboardFragment fragment, DashboardViewModel viewModel) {
    fragment.viewModel = viewModel;
  }

  public static void injectNavigator(DashboardFragment fragment, Navigator navigator) {
    fragment.navigator = navigator;
  }

  public static void injectRewardsRepository(DashboardFragment fragment, PanelRepository rewardsRepository) {
    fragment.rewardsRepository = rewardsRepository;
  }

  public static void injectUserPrefs(DashboardFragment fragment, UserPrefs userPrefs) {
    fragment.userPrefs = userPrefs;
  }

  public static void injectZendesk(DashboardFragment fragment, ZendeskHelper zendesk) {
    fragment.zendesk = zendesk;
  }
}
