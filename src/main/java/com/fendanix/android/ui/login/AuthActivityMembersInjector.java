/*
 * Fills four non-private fields of an AuthActivity from the four javax.inject providers given to
 * the constructor. injectMembers calls get() on each provider and hands the value to the matching
 * static setter: AppPrefs goes to prefs, DeviceInfoProvider to apiHelper, AdvertisingIdFetcher to
 * sessionHelper and UserRepository to authService. Each static setter can also be called on its
 * own with a ready value.
 */
package com.fendanix.android.ui.login;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import cashback.DeviceInfoProvider;
import app.helpers.AdvertisingIdFetcher;
import app.user.data.UserRepository;

/**
 * Each method assigns one field directly, so those fields cannot be private.
 */
public final class AuthActivityMembersInjector implements dagger.MembersInjector<AuthActivity> {
  private final Provider<AppPrefs> prefsProvider;
  private final Provider<DeviceInfoProvider> authRepositoryProvider;
  private final Provider<AdvertisingIdFetcher> authPrefsProvider;
  private final Provider<UserRepository> navigatorProvider;

  public AuthActivityMembersInjector(Provider<AppPrefs> prefsProvider, Provider<DeviceInfoProvider> authRepositoryProvider, Provider<AdvertisingIdFetcher> authPrefsProvider, Provider<UserRepository> navigatorProvider) {
    this.prefsProvider = prefsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authPrefsProvider = authPrefsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Fields are set in this fixed order, with one get() per provider per injection, so a provider
    // that throws leaves the later fields unset.
    injectPrefs(instance, prefsProvider.get());
    injectApiHelper(instance, authRepositoryProvider.get());
    injectSessionHelper(instance, authPrefsProvider.get());
    injectAuthService(instance, navigatorProvider.get());
  }

  public static void injectPrefs(AuthActivity instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiHelper(AuthActivity instance,
      DeviceInfoProvider apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectSessionHelper(AuthActivity instance,
      AdvertisingIdFetcher sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }

  public static void injectAuthService(AuthActivity instance, UserRepository authService) {
    instance.authService = authService;
  }
}
