package com.fendanix.android.ui.dashboard.reward;

import app.nortera.PanelRepository;

import app.support.zendesk.ZendeskHelper;

public final class RankingsHistoryActivityInjector implements
    dagger.MembersInjector<RankingsHistoryActivity> {
  /**
   * Assigns the field directly, so it must stay package-visible in RankingsHistoryActivity for
   * this to compile.
   */
  public static void injectNavigator(RankingsHistoryActivity instance,
      PanelRepository rankingsRepository) {
    instance.rankingsRepository = rankingsRepository;
  }

  public static void injectTracker(RankingsHistoryActivity instance,
      ZendeskHelper analyticsNavigator) {
    instance.analyticsNavigator = analyticsNavigator;
  }
}
