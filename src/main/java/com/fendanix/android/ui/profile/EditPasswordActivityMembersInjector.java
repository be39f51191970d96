package com.fendanix.android.ui.profile;

import app.user.data.UserApi;

/**
 * injectProfileApi assigns the changePassword field, which must stay non-private.
 */
public final class EditPasswordActivityMembersInjector implements dagger.MembersInjector<EditPasswordActivity> {
  public static void injectProfileApi(EditPasswordActivity instance, UserApi changePassword) {
    instance.changePassword = changePassword;
  }
}
