package com.fendanix.android.ui.initial;

import app.inject.ConfigRefresher;

import oj.MembersInjector;

/**
 * Assigns the package-private presenter field directly from the same package.
 */
public final class LoginViewMembersInjector implements MembersInjector<LoginView> {
  @Override
  public void injectMembers(LoginView instance) {
    injectPresenter(instance, instance.presenter);
  }

  public static void injectPresenter(LoginView instance, ConfigRefresher presenter) {
    instance.presenter = presenter;
  }
}
