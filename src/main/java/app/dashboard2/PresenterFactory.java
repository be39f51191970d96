/*
 * Builds DashboardViewModel instances for dependency injection. get() pulls one value from each of
 * the three providers and passes them to newInstance, which calls the view model's constructor.
 * Nothing is cached, so each get() yields a new view model.
 */
package app.dashboard2;

import app.bonus.VideoAdsRepository;
import app.features.FeatureManager;

import featureflag.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DashboardViewModel> {
  private final Provider<VideoAdsRepository> videoAdsRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PresenterFactory(Provider<VideoAdsRepository> videoAdsRepositoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    this.videoAdsRepositoryProvider = videoAdsRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(videoAdsRepositoryProvider.get(), featureFlagManagerProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the providers without calling them.
   */
  public static PresenterFactory create(Provider<VideoAdsRepository> videoAdsRepositoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    return new PresenterFactory(videoAdsRepositoryProvider, featureFlagManagerProvider, featureManagerProvider);
  }

  /**
   * Takes ready values instead of providers, so callers can build a view model without any
   * provider set up.
   */
  public static DashboardViewModel newInstance(VideoAdsRepository videoAdsRepository, FeatureFlagManager featureFlagManager, FeatureManager featureManager) {
    return new DashboardViewModel(videoAdsRepository, featureFlagManager, featureManager);
  }
}
