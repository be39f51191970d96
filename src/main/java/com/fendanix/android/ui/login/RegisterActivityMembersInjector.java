package com.fendanix.android.ui.login;

import app.config.RefreshSession;

/**
 * Assigns authApi directly. It must run before any register result reaches the activity.
 */
public final class RegisterActivityMembersInjector implements dagger.MembersInjector<RegisterActivity> {
  public static void injectAuthApi(RegisterActivity instance, RefreshSession authApi) {
    instance.authApi = authApi;
  }
}
