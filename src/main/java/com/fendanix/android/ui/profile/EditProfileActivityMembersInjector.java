/*
 * Injects AppPrefs, UserApi and UserStore into EditProfileActivity's appPrefs, profileApi and
 * userManager fields. Each injectMembers call takes one value per provider and passes it to a
 * static setter that assigns the package-visible field.
 */
package com.fendanix.android.ui.profile;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import app.user.UserStore;

import app.user.data.UserApi;

public final class EditProfileActivityMembersInjector implements dagger.MembersInjector<EditProfileActivity> {
  private final Provider<AppPrefs> prefsProvider;
  /**
   * Supplies the UserApi that EditProfileActivity uses for avatar uploads and profile updates.
   */
  private final Provider<UserApi> profileApiProvider;
  /**
   * Supplies the UserStore that EditProfileActivity reads and updates for the current user.
   */
  private final Provider<UserStore> userManagerProvider;

  public EditProfileActivityMembersInjector(Provider<AppPrefs> prefsProvider, Provider<UserApi> profileApiProvider, Provider<UserStore> userManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.profileApiProvider = profileApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectAppPrefs(instance, prefsProvider.get());
    injectProfileApi(instance, profileApiProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectAppPrefs(EditProfileActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectProfileApi(EditProfileActivity instance, UserApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectUserManager(EditProfileActivity instance, UserStore userManager) {
    instance.userManager = userManager;
  }
}
