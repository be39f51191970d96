package com.fendanix.android.ui.initial;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;

import app.update.UpdateController;

import oj.MembersInjector;

/**
 * Both fields are package-private and assigned directly. Order does not matter, since each setter
 * touches a different field.
 */
public final class SplashViewMembersInjector implements MembersInjector<SplashView> {
  @Override
  public void injectMembers(SplashView instance) {
    injectPrefs(instance, instance.prefs);
    injectNavigator(instance, instance.navigator);
  }

  public static void injectPrefs(SplashView instance, CoreDataRefreshPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectNavigator(SplashView instance, UpdateController navigator) {
    instance.navigator = navigator;
  }
}
