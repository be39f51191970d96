/*
 * Writes one UserApi, taken fresh from the provider on each injectMembers call, into
 * EditPasswordActivity's changePassword field.
 */
package com.fendanix.android.ui.profile;

import javax.inject.Provider;

import app.user.data.UserApi;

/**
 * injectChangePassword assigns the changePassword field, which must stay non-private.
 */
public final class EditPasswordActivityMembersInjector implements dagger.MembersInjector<EditPasswordActivity> {
  /**
   * Read only inside injectMembers, never in the constructor.
   */
  private final Provider<UserApi> profileApiProvider;

  public EditPasswordActivityMembersInjector(Provider<UserApi> profileApiProvider) {
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public void injectMembers(EditPasswordActivity instance) {
    injectChangePassword(instance, profileApiProvider.get());
  }

  public static void injectChangePassword(EditPasswordActivity instance, UserApi changePassword) {
    instance.changePassword = changePassword;
  }
}
