package app.injection;

import javax.inject.Provider;

import app.bonus.BonusRepository;
import app.bonus.VideoAdsRepository;
import app.features.FeatureManager;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import config.ConfigsRepository;

import featureflag.FeatureFlagManager;

import dagger.MembersInjector;

/**
 * Static setters that fill the fragment's package-visible fields. They must run before the
 * fragment reads those fields.
 */
public final class BonusMembersInjector implements MembersInjector<DashboardBonusFragment> {
  private final Provider<BonusRepository> presenterProvider;
  private final Provider<ConfigsRepository> routerProvider;
  private final Provider<DemographicsHelper> demographicsFlowProvider;
  private final Provider<FeatureFlagManager> trackerProvider;
  private final Provider<FeatureManager> sessionProvider;
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<VideoAdsRepository> rewardsProvider;

  public BonusMembersInjector(Provider<BonusRepository> presenterProvider, Provider<ConfigsRepository> routerProvider, Provider<DemographicsHelper> demographicsFlowProvider, Provider<FeatureFlagManager> trackerProvider, Provider<FeatureManager> sessionProvider, Provider<UserPrefs> userPrefsProvider, Provider<VideoAdsRepository> rewardsProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.demographicsFlowProvider = demographicsFlowProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.rewardsProvider = rewardsProvider;
  }

  @Override
  public void injectMembers(DashboardBonusFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectDemographicsFlow(instance, demographicsFlowProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectRewards(instance, rewardsProvider.get());
  }

  /**
   * Parameter names here differ from the fields they set. The assignment, not the name, shows
   * where each dependency lands.
   */
  public static void injectPresenter(DashboardBonusFragment instance, BonusRepository presenter) {
    instance.bonusRepository = presenter;
  }

  public static void injectRouter(DashboardBonusFragment instance, ConfigsRepository router) {
    instance.configsRepository = router;
  }

  public static void injectDemographicsFlow(DashboardBonusFragment instance,
      DemographicsHelper demographicsFlow) {
    instance.demographicsHelper = demographicsFlow;
  }

  public static void injectTracker(DashboardBonusFragment instance, FeatureFlagManager tracker) {
    instance.featureFlagManager = tracker;
  }

  public static void injectSession(DashboardBonusFragment instance, FeatureManager session) {
    instance.featureManager = session;
  }

  public static void injectUserPrefs(DashboardBonusFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectRewards(DashboardBonusFragment instance, VideoAdsRepository rewards) {
    instance.videoAdsRepository = rewards;
  }
}
