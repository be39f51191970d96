/*
 * Fills three fields of an EditPhoneNumberActivity: user prefs, a UserApi stored as userApi, and a
 * CashbackApi stored as cashbackApi. injectMembers takes one value from each provider in turn and
 * hands it to a static setter, which assigns the field directly.
 */
package com.fendanix.android.ui.profile;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.user.data.UserApi;

import app.features.CashbackApi;

public final class EditPhoneNumberActivityMembersInjector implements dagger.MembersInjector<EditPhoneNumberActivity> {
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<UserApi> profileApiProvider;
  /**
   * Supplies the CashbackApi that the activity holds as cashbackApi.
   */
  private final Provider<CashbackApi> phoneServiceProvider;

  public EditPhoneNumberActivityMembersInjector(Provider<UserPrefs> userPrefsProvider, Provider<UserApi> profileApiProvider, Provider<CashbackApi> phoneServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.profileApiProvider = profileApiProvider;
    this.phoneServiceProvider = phoneServiceProvider;
  }

  @Override
  public void injectMembers(EditPhoneNumberActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUserApi(instance, profileApiProvider.get());
    injectCashbackApi(instance, phoneServiceProvider.get());
  }

  public static void injectUserPrefs(EditPhoneNumberActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The parameter name differs from the target field; the value ends up in userApi.
   */
  public static void injectUserApi(EditPhoneNumberActivity instance, UserApi phoneVerification) {
    instance.userApi = phoneVerification;
  }

  public static void injectCashbackApi(EditPhoneNumberActivity instance,
      CashbackApi countryList) {
    // The countryList parameter is what the activity receives as cashbackApi.
    instance.cashbackApi = countryList;
  }
}
