/*
 * Fills ForgotPasswordActivity's authApi field: injectMembers takes one AuthApi from the provider
 * given at construction and passes it to the static injectAuthApi, which can also be called
 * directly with a ready instance.
 */
package com.fendanix.android.ui.login;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

public final class ForgotPasswordActivityMembersInjector implements dagger.MembersInjector<ForgotPasswordActivity> {
  private final Provider<AuthApi> authRequestsProvider;

  public ForgotPasswordActivityMembersInjector(Provider<AuthApi> authRequestsProvider) {
    this.authRequestsProvider = authRequestsProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectAuthApi(instance, authRequestsProvider.get());
  }

  public static void injectAuthApi(ForgotPasswordActivity instance, AuthApi authRequests) {
    instance.authApi = authRequests;
  }
}
