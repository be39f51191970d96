/*
 * Sets RegisterFacebookActivity's non-private authApi field: injectMembers takes one
 * RefreshSession from the constructor's provider and passes it to the static injectAuthApi, which
 * also accepts a ready value.
 */
package com.fendanix.android.ui.login;

import javax.inject.Provider;

import app.config.RefreshSession;

public final class RegisterFacebookActivityMembersInjector implements dagger.MembersInjector<RegisterFacebookActivity> {
  private final Provider<RefreshSession> authApiProvider;

  public RegisterFacebookActivityMembersInjector(Provider<RefreshSession> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public void injectMembers(RegisterFacebookActivity instance) {
    injectAuthApi(instance, authApiProvider.get());
  }

  public static void injectAuthApi(RegisterFacebookActivity instance, RefreshSession authApi) {
    instance.authApi = authApi;
  }
}
