/*
 * Sets RegisterActivity's non-private authApi field: injectMembers pulls one RefreshSession from
 * the constructor's provider and passes it to the static injectAuthApi, which also accepts a ready
 * value.
 */
package com.fendanix.android.ui.login;

import javax.inject.Provider;

import app.config.RefreshSession;

public final class RegisterActivityMembersInjector implements dagger.MembersInjector<RegisterActivity> {
  private final Provider<RefreshSession> authApiProvider;

  public RegisterActivityMembersInjector(Provider<RefreshSession> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectAuthApi(instance, authApiProvider.get());
  }

  public static void injectAuthApi(RegisterActivity instance, RefreshSession authApi) {
    instance.authApi = authApi;
  }
}
