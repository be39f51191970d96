package com.fendanix.android.ui.profile;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.user.data.UserApi;

import app.features.CashbackApi;

/**
 * Method names differ from the fields they set: injectProfileApi sets phoneVerification and
 * injectPhoneService sets countryList.
 */
public final class EditPhoneNumberActivityMembersInjector implements dagger.MembersInjector<EditPhoneNumberActivity> {
  public static void injectUserPrefs(EditPhoneNumberActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectProfileApi(EditPhoneNumberActivity instance, UserApi phoneVerification) {
    instance.phoneVerification = phoneVerification;
  }

  public static void injectPhoneService(EditPhoneNumberActivity instance,
      CashbackApi countryList) {
    instance.countryList = countryList;
  }
}
