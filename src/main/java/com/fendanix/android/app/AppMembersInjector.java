/*
 * Copies Dagger-provided dependencies into App's package-private fields. Each constructor argument
 * is a javax.inject Provider. injectMembers calls get() once on each of the thirteen providers and
 * stores the result through a static inject method, and those static methods also let callers set
 * one field at a time. The class lives in App's package because the target fields have no access
 * modifier. App.onCreate calls appComponent.inject(this) before it reads any of these fields.
 */
package com.fendanix.android.app;

import javax.inject.Provider;

import playtime.AdjoeManager;

import app.refresh.CacheManager;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.squareup.picasso.Picasso;

import featureflag.FeatureFlagManager;

import app.lifecycle.AppInitializationUtil;
import app.lifecycle.ForceUpdateResumeCallback;
import app.lifecycle.PlayServicesResumeCallback;
import app.lifecycle.StartedActivityTracker;

import locale.LocaleManager;

import install.referrer.InstallReferrerTracker;

import app.showcase.ShowcaseFlowMigrator;

import app.support.zendesk.ZendeskHelper;

public final class AppMembersInjector implements dagger.MembersInjector<App> {
  /**
   * Providers are held here, not instances. Objects are fetched only when injectMembers runs, and
   * whether get() returns a shared or a new object depends on how the binding is scoped.
   */
  private final Provider<AdjoeManager> adjoeManagerProvider;
  private final Provider<AppPrefs> prefsProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;
  private final Provider<AppInitializationUtil> appInitializationUtilProvider;
  private final Provider<LocaleManager> localeManagerProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<PlayServicesResumeCallback> playServicesResumeCallbackProvider;
  private final Provider<InstallReferrerTracker> installReferrerTrackerProvider;
  private final Provider<ShowcaseFlowMigrator> showcaseFlowMigratorProvider;
  private final Provider<StartedActivityTracker> startedActivityTrackerProvider;
  private final Provider<ForceUpdateResumeCallback> forceUpdateResumeCallbackProvider;
  private final Provider<ZendeskHelper> zendeskHelperProvider;

  /**
   * Stores each provider without calling it, so nothing is resolved when the injector is
   * constructed.
   */
  public AppMembersInjector(Provider<AdjoeManager> adjoeManagerProvider, Provider<AppPrefs> prefsProvider, Provider<CacheManager> cacheManagerProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<AppInitializationUtil> appInitializationUtilProvider, Provider<LocaleManager> localeManagerProvider, Provider<Picasso> picassoProvider, Provider<PlayServicesResumeCallback> playServicesResumeCallbackProvider, Provider<InstallReferrerTracker> installReferrerTrackerProvider, Provider<ShowcaseFlowMigrator> showcaseFlowMigratorProvider, Provider<StartedActivityTracker> startedActivityTrackerProvider, Provider<ForceUpdateResumeCallback> forceUpdateResumeCallbackProvider, Provider<ZendeskHelper> zendeskHelperProvider) {
    this.adjoeManagerProvider = adjoeManagerProvider;
    this.prefsProvider = prefsProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.appInitializationUtilProvider = appInitializationUtilProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.playServicesResumeCallbackProvider = playServicesResumeCallbackProvider;
    this.installReferrerTrackerProvider = installReferrerTrackerProvider;
    this.showcaseFlowMigratorProvider = showcaseFlowMigratorProvider;
    this.startedActivityTrackerProvider = startedActivityTrackerProvider;
    this.forceUpdateResumeCallbackProvider = forceUpdateResumeCallbackProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
  }

  /**
   * Fields are set in a fixed order, with one get() per provider per injection. Nothing here
   * catches, so a provider that throws leaves every field after it unset.
   */
  @Override
  public void injectMembers(App instance) {
    injectAdjoeManager(instance, adjoeManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectAppInitializationUtil(instance, appInitializationUtilProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPlayServicesResumeCallback(instance, playServicesResumeCallbackProvider.get());
    injectInstallReferrerTracker(instance, installReferrerTrackerProvider.get());
    injectShowcaseFlowMigrator(instance, showcaseFlowMigratorProvider.get());
    injectStartedActivityTracker(instance, startedActivityTrackerProvider.get());
    injectForceUpdateResumeCallback(instance, forceUpdateResumeCallbackProvider.get());
    injectZendeskHelper(instance, zendeskHelperProvider.get());
  }

  public static void injectAdjoeManager(App instance, AdjoeManager adjoeManager) {
    instance.adjoeManager = adjoeManager;
  }
  /**
   * prefs is read by App.getBaseUrl, so it must be set before either lazily built component is
   * requested.
   */
  public static void injectPrefs(App instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }
  public static void injectCacheManager(App instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
  public static void injectFeatureFlagManager(App instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
  public static void injectAppInitializationUtil(App instance, AppInitializationUtil appInitializationUtil) {
    instance.appInitializationUtil = appInitializationUtil;
  }
  /**
   * localeManager is used by App.onConfigurationChanged. In Adjoe processes no injection happens
   * and it stays null.
   */
  public static void injectLocaleManager(App instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
  /**
   * The Picasso instance set here becomes the global singleton in App.onCreate.
   */
  public static void injectPicasso(App instance, Picasso picasso) {
    instance.picasso = picasso;
  }
  /**
   * This callback, the started-activity tracker and the force-update callback are registered as
   * lifecycle callbacks in App.onCreate, so they must be non-null once injection finishes.
   */
  public static void injectPlayServicesResumeCallback(App instance, PlayServicesResumeCallback playServicesResumeCallback) {
    instance.playServicesResumeCallback = playServicesResumeCallback;
  }
  public static void injectInstallReferrerTracker(App instance, InstallReferrerTracker installReferrerTracker) {
    instance.installReferrerTracker = installReferrerTracker;
  }
  /**
   * showcaseFlowMigrator.migrate() runs in App.onCreate right after injection.
   */
  public static void injectShowcaseFlowMigrator(App instance, ShowcaseFlowMigrator showcaseFlowMigrator) {
    instance.showcaseFlowMigrator = showcaseFlowMigrator;
  }
  public static void injectStartedActivityTracker(App instance, StartedActivityTracker startedActivityTracker) {
    instance.startedActivityTracker = startedActivityTracker;
  }
  public static void injectForceUpdateResumeCallback(App instance, ForceUpdateResumeCallback forceUpdateResumeCallback) {
    instance.forceUpdateResumeCallback = forceUpdateResumeCallback;
  }
  /**
   * zendeskHelper is initialized with the App instance later in onCreate.
   */
  public static void injectZendeskHelper(App instance, ZendeskHelper zendeskHelper) {
    instance.zendeskHelper = zendeskHelper;
  }
}
