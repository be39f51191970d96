package com.fendanix.android.ui.login;

import app.config.RefreshSession;

/**
 * Assigns authApi directly, so that field cannot be private.
 */
public final class LoginEmailActivityMembersInjector implements dagger.MembersInjector<LoginEmailActivity> {
  public static void injectAuthApi(LoginEmailActivity instance, RefreshSession authApi) {
    instance.authApi = authApi;
  }
}
