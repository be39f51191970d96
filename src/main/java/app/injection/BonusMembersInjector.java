/*
 * Fills the dependency fields of a DashboardBonusFragment for Dagger. The constructor keeps seven
 * providers, and injectMembers asks each one for a value and hands it to the matching static
 * inject method, which writes it straight into the fragment's field. The static methods can also
 * be called on their own to set a single field. Nothing is cached here: each injectMembers call
 * invokes get on every provider again, so whether two fragments share an instance depends on how
 * the providers are bound.
 */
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

public final class BonusMembersInjector implements MembersInjector<DashboardBonusFragment> {
  private final Provider<BonusRepository> bonusRepositoryProvider;
  private final Provider<ConfigsRepository> configsRepositoryProvider;
  /**
   * Feeds the fragment's demographicsHelper field through injectDemographicsHelper.
   */
  private final Provider<DemographicsHelper> demographicsFlowProvider;
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<VideoAdsRepository> videoAdsRepositoryProvider;

  public BonusMembersInjector(Provider<BonusRepository> bonusRepositoryProvider, Provider<ConfigsRepository> configsRepositoryProvider, Provider<DemographicsHelper> demographicsFlowProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<FeatureManager> featureManagerProvider, Provider<UserPrefs> userPrefsProvider, Provider<VideoAdsRepository> videoAdsRepositoryProvider) {
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.configsRepositoryProvider = configsRepositoryProvider;
    this.demographicsFlowProvider = demographicsFlowProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.videoAdsRepositoryProvider = videoAdsRepositoryProvider;
  }

  @Override
  public void injectMembers(DashboardBonusFragment instance) {
    injectBonusRepository(instance, bonusRepositoryProvider.get());
    injectConfigsRepository(instance, configsRepositoryProvider.get());
    injectDemographicsHelper(instance, demographicsFlowProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectVideoAdsRepository(instance, videoAdsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be accessible from this class and must
   * not be final.
   */
  public static void injectBonusRepository(DashboardBonusFragment instance, BonusRepository bonusRepository) {
    instance.bonusRepository = bonusRepository;
  }

  public static void injectConfigsRepository(DashboardBonusFragment instance, ConfigsRepository configsRepository) {
    instance.configsRepository = configsRepository;
  }

  /**
   * Stores the value passed as demographicsFlow in demographicsHelper without any check, so a null
   * from the provider is stored as null.
   */
  public static void injectDemographicsHelper(DashboardBonusFragment instance,
      DemographicsHelper demographicsFlow) {
    instance.demographicsHelper = demographicsFlow;
  }

  public static void injectFeatureFlagManager(DashboardBonusFragment instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectFeatureManager(DashboardBonusFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectUserPrefs(DashboardBonusFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectVideoAdsRepository(DashboardBonusFragment instance, VideoAdsRepository videoAdsRepository) {
    instance.videoAdsRepository = videoAdsRepository;
  }
}
