/*
 * Sets LoginView.presenter from a Dagger Provider; injectMembers takes one instance per call and
 * hands it to the static injectPresenter, which assigns the package-private field directly.
 */
package com.fendanix.android.ui.initial;

import app.inject.ConfigRefresher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewMembersInjector implements MembersInjector<LoginView> {
  private final Provider<ConfigRefresher> presenterProvider;

  public LoginViewMembersInjector(Provider<ConfigRefresher> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginView instance, ConfigRefresher presenter) {
    instance.presenter = presenter;
  }
}
