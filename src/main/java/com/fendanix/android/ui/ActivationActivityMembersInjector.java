/*
 * Copies an ActivationApi from the given Provider into the activationRepository field of an
 * ActivationActivity, as a dagger MembersInjector. injectMembers reads one value from the provider
 * on each call and passes it to the static injectActivationRepository, which can also be called
 * directly with a value already in hand.
 */
package com.fendanix.android.ui;

import javax.inject.Provider;

import cashback.ActivationApi;

import dagger.MembersInjector;

public final class ActivationActivityMembersInjector
    implements MembersInjector<ActivationActivity> {
  private final Provider<ActivationApi> trackerProvider;

  public ActivationActivityMembersInjector(Provider<ActivationApi> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ActivationActivity instance) {
    injectActivationRepository(instance, trackerProvider.get());
  }

  public static void injectActivationRepository(ActivationActivity instance, ActivationApi activationRepository) {
    instance.activationRepository = activationRepository;
  }
}
