package app.injection;

import app.bonus.BonusRepository;
import app.bonus.VideoAdsRepository;
import app.dashboard2.FeatureManager;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import configs.ConfigsRepository;

import featureflag.FeatureFlagManager;

import dagger.MembersInjector;

/**
 * Static setters that fill the fragment's package-visible fields. They must run before the
 * fragment reads those fields.
 */
public final class BonusMembersInjector implements MembersInjector<DashboardBonusFragment> {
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
