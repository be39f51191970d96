/*
 * Fills two fields of an EarningsActivity, earningsRepository with a PanelRepository and userPrefs
 * with a UserPrefs, each read from its own Provider. injectMembers reads both providers on every
 * call and hands the values to the two static setters. Those setters can also be used alone to
 * assign either field directly.
 */
package com.fendanix.android.ui;

import javax.inject.Provider;

import app.nortera.PanelRepository;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.MembersInjector;

public final class EarningsActivityMembersInjector implements MembersInjector<EarningsActivity> {
  private final Provider<PanelRepository> dataSourceProvider;
  private final Provider<UserPrefs> userPrefsProvider;

  public EarningsActivityMembersInjector(Provider<PanelRepository> dataSourceProvider, Provider<UserPrefs> userPrefsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    // The repository is assigned before the preferences; each provider's get() runs once per
    // injectMembers call.
    injectEarningsRepository(instance, dataSourceProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectEarningsRepository(EarningsActivity instance,
      PanelRepository earningsRepository) {
    instance.earningsRepository = earningsRepository;
  }

  public static void injectUserPrefs(EarningsActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
