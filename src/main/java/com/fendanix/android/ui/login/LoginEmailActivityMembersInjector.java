/*
 * Fills LoginEmailActivity's authService field with a RefreshSession: injectMembers asks the
 * constructor's provider for one instance on each call and hands it to the static
 * injectAuthService, which also accepts a ready value.
 */
package com.fendanix.android.ui.login;

import javax.inject.Provider;

import app.config.RefreshSession;

/**
 * Assigns authService directly, so that field cannot be private.
 */
public final class LoginEmailActivityMembersInjector implements dagger.MembersInjector<LoginEmailActivity> {
  private final Provider<RefreshSession> authApiProvider;

  public LoginEmailActivityMembersInjector(Provider<RefreshSession> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public void injectMembers(LoginEmailActivity instance) {
    injectAuthService(instance, authApiProvider.get());
  }

  public static void injectAuthService(LoginEmailActivity instance, RefreshSession authApi) {
    instance.authService = authApi;
  }
}
