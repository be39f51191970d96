/*
 * Supplies SplashView's prefs and navigator fields from Dagger providers. injectMembers takes one
 * instance from each provider per call, prefs first and then navigator, and passes them to static
 * setters that assign the package-private fields directly.
 */
package com.fendanix.android.ui.initial;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;

import app.update.UpdateController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewMembersInjector implements MembersInjector<SplashView> {
  private final Provider<CoreDataRefreshPrefs> prefsProvider;
  private final Provider<UpdateController> navigatorProvider;

  public SplashViewMembersInjector(Provider<CoreDataRefreshPrefs> prefsProvider,
      Provider<UpdateController> navigatorProvider) {
    this.prefsProvider = prefsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SplashView instance) {
    injectPrefs(instance, prefsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPrefs(SplashView instance, CoreDataRefreshPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectNavigator(SplashView instance, UpdateController navigator) {
    instance.navigator = navigator;
  }
}
