package com.fendanix.android.ui.login;

import app.config.RefreshSession;

/**
 * Assigns authApi directly. It must run before any register result reaches the activity.
 */
public final class RegisterFacebookActivityMembersInjector implements dagger.MembersInjector<RegisterFacebookActivity> {
  public static void injectAuthApi(RegisterFacebookActivity instance, RefreshSession authApi) {
    instance.authApi = authApi;
  }
}
