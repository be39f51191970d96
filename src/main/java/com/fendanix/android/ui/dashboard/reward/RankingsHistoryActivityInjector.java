/*
 * Injects the PanelRepository and ZendeskHelper fields of a RankingsHistoryActivity for Dagger:
 * injectMembers pulls one object from each provider and passes it to a static setter that assigns
 * the activity's package-visible field.
 */
package com.fendanix.android.ui.dashboard.reward;

import javax.inject.Provider;

import app.nortera.PanelRepository;

import app.support.zendesk.ZendeskHelper;

public final class RankingsHistoryActivityInjector implements
    dagger.MembersInjector<RankingsHistoryActivity> {
  private final Provider<PanelRepository> navigatorProvider;
  private final Provider<ZendeskHelper> trackerProvider;

  public RankingsHistoryActivityInjector(Provider<PanelRepository> navigatorProvider, Provider<ZendeskHelper> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(RankingsHistoryActivity instance) {
    injectRankingsRepository(instance, navigatorProvider.get());
    injectAnalyticsNavigator(instance, trackerProvider.get());
  }

  public static void injectRankingsRepository(RankingsHistoryActivity instance,
      PanelRepository rankingsRepository) {
    instance.rankingsRepository = rankingsRepository;
  }

  /**
   * The ZendeskHelper lands in the field named analyticsNavigator; the setter's name follows the
   * field, not the type.
   */
  public static void injectAnalyticsNavigator(RankingsHistoryActivity instance,
      ZendeskHelper analyticsNavigator) {
    instance.analyticsNavigator = analyticsNavigator;
  }
}
