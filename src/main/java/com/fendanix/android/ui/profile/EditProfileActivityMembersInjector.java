package com.fendanix.android.ui.profile;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import app.user.UserStore;

import app.user.data.UserApi;

/**
 * Fills the three fields that EditProfileActivity reads from onCreate on. They must stay
 * non-private for these direct assignments.
 */
public final class EditProfileActivityMembersInjector implements dagger.MembersInjector<EditProfileActivity> {
  public static void injectPrefs(EditProfileActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectProfileApi(EditProfileActivity instance, UserApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectUserManager(EditProfileActivity instance, UserStore userManager) {
    instance.userManager = userManager;
  }
}
