package com.fendanix.android.ui;

import cashback.ActivationApi;

import dagger.MembersInjector;

public final class ActivationActivityMembersInjector
    implements MembersInjector<ActivationActivity> {

  /**
   * Writes the field directly, so activationRepository must stay visible to classes in this
   * package.
   */
  public static void injectTracker(ActivationActivity instance, ActivationApi activationRepository) {
    instance.activationRepository = activationRepository;
  }
}
