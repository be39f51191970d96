package com.fendanix.android.ui.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

/**
 * Assigns authRequests directly, so that field cannot be private.
 */
public final class ForgotPasswordActivityMembersInjector implements dagger.MembersInjector<ForgotPasswordActivity> {
  public static void injectAuthRequests(ForgotPasswordActivity instance, AuthApi authRequests) {
    instance.authRequests = authRequests;
  }
}
