package com.fendanix.android.ui;

import app.nortera.PanelRepository;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.MembersInjector;

public final class EarningsActivityMembersInjector implements MembersInjector<EarningsActivity> {

  /**
   * These are direct field writes, so earningsRepository and userPrefs must stay non-private in
   * EarningsActivity.
   */
  public static void injectDataSource(EarningsActivity instance,
      PanelRepository earningsRepository) {
    instance.earningsRepository = earningsRepository;
  }

  public static void injectUserPrefs(EarningsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
