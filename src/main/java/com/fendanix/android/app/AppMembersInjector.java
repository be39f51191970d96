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

/**
 * Each method writes one package-private field of App. Those fields must stay non-private, and
 * App.onCreate reads them only after appComponent.inject(this).
 */
public final class AppMembersInjector implements dagger.MembersInjector<App> {
  private final Provider<AdjoeManager> workSchedulerProvider;
  private final Provider<AppPrefs> prefsProvider;
  private final Provider<CacheManager> startupTasksProvider;
  private final Provider<FeatureFlagManager> sessionManagerProvider;
  private final Provider<AppInitializationUtil> reminderSchedulerProvider;
  private final Provider<LocaleManager> localeManagerProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<PlayServicesResumeCallback> sessionTrackerProvider;
  private final Provider<InstallReferrerTracker> remoteConfigLoaderProvider;
  private final Provider<ShowcaseFlowMigrator> pushNotificationsProvider;
  private final Provider<StartedActivityTracker> backgroundTrackerProvider;
  private final Provider<ForceUpdateResumeCallback> foregroundTrackerProvider;
  private final Provider<ZendeskHelper> analyticsInitializerProvider;

  public AppMembersInjector(Provider<AdjoeManager> workSchedulerProvider, Provider<AppPrefs> prefsProvider, Provider<CacheManager> startupTasksProvider, Provider<FeatureFlagManager> sessionManagerProvider, Provider<AppInitializationUtil> reminderSchedulerProvider, Provider<LocaleManager> localeManagerProvider, Provider<Picasso> picassoProvider, Provider<PlayServicesResumeCallback> sessionTrackerProvider, Provider<InstallReferrerTracker> remoteConfigLoaderProvider, Provider<ShowcaseFlowMigrator> pushNotificationsProvider, Provider<StartedActivityTracker> backgroundTrackerProvider, Provider<ForceUpdateResumeCallback> foregroundTrackerProvider, Provider<ZendeskHelper> analyticsInitializerProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
    this.prefsProvider = prefsProvider;
    this.startupTasksProvider = startupTasksProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.remoteConfigLoaderProvider = remoteConfigLoaderProvider;
    this.pushNotificationsProvider = pushNotificationsProvider;
    this.backgroundTrackerProvider = backgroundTrackerProvider;
    this.foregroundTrackerProvider = foregroundTrackerProvider;
    this.analyticsInitializerProvider = analyticsInitializerProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectWorkScheduler(instance, workSchedulerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectStartupTasks(instance, startupTasksProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSessionTracker(instance, sessionTrackerProvider.get());
    injectRemoteConfigLoader(instance, remoteConfigLoaderProvider.get());
    injectPushNotifications(instance, pushNotificationsProvider.get());
    injectBackgroundTracker(instance, backgroundTrackerProvider.get());
    injectForegroundTracker(instance, foregroundTrackerProvider.get());
    injectAnalyticsInitializer(instance, analyticsInitializerProvider.get());
  }

  /**
   * The field name and the injected type differ here. The setter matches the field as App declares
   * it.
   */
  public static void injectWorkScheduler(App instance, AdjoeManager workScheduler) {
    instance.workScheduler = workScheduler;
  }
  public static void injectPrefs(App instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }
  public static void injectStartupTasks(App instance, CacheManager startupTasks) {
    instance.startupTasks = startupTasks;
  }
  public static void injectSessionManager(App instance, FeatureFlagManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
  public static void injectReminderScheduler(App instance, AppInitializationUtil reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }
  public static void injectLocaleManager(App instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
  public static void injectPicasso(App instance, Picasso picasso) {
    instance.picasso = picasso;
  }
  public static void injectSessionTracker(App instance, PlayServicesResumeCallback sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }
  public static void injectRemoteConfigLoader(App instance, InstallReferrerTracker remoteConfigLoader) {
    instance.remoteConfigLoader = remoteConfigLoader;
  }
  public static void injectPushNotifications(App instance, ShowcaseFlowMigrator pushNotifications) {
    instance.pushNotifications = pushNotifications;
  }
  public static void injectBackgroundTracker(App instance, StartedActivityTracker backgroundTracker) {
    instance.backgroundTracker = backgroundTracker;
  }
  public static void injectForegroundTracker(App instance, ForceUpdateResumeCallback foregroundTracker) {
    instance.foregroundTracker = foregroundTracker;
  }
  public static void injectAnalyticsInitializer(App instance, ZendeskHelper analyticsInitializer) {
    instance.analyticsInitializer = analyticsInitializer;
  }
}
