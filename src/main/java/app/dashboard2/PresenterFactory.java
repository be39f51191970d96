package app.dashboard2;

import app.bonus.VideoAdsRepository;
import app.features.FeatureManager;

import featureflag.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DashboardViewModel on every get(), reading each provider again each time.
 */
public final class PresenterFactory implements Factory<DashboardViewModel> {
  private final Provider<VideoAdsRepository> configProvider;

  private final Provider<FeatureFlagManager> idProvider;

  private final Provider<FeatureManager> rankingProvider;

  public PresenterFactory(Provider<VideoAdsRepository> configProvider, Provider<FeatureFlagManager> idProvider, Provider<FeatureManager> rankingProvider) {
    this.configProvider = configProvider;
    this.idProvider = idProvider;
    this.rankingProvider = rankingProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The arguments follow the DashboardViewModel constructor order: video ads repository, feature
    // flag manager, then feature manager.
    return newInstance(configProvider.get(), idProvider.get(), rankingProvider.get());
  }

  public static PresenterFactory create(Provider<VideoAdsRepository> configProvider, Provider<FeatureFlagManager> idProvider, Provider<FeatureManager> rankingProvider) {
    return new PresenterFactory(configProvider, idProvider, rankingProvider);
  }

  public static DashboardViewModel newInstance(VideoAdsRepository config, FeatureFlagManager identity, FeatureManager ranking) {
    return new DashboardViewModel(config, identity, ranking);
  }
}
