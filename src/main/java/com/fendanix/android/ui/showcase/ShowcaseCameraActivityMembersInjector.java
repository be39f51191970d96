/*
 * Fills the two package-visible dependencies of ShowcaseCameraActivity from Dagger providers.
 * injectMembers asks each provider for a value at injection time, the receipt repository first and
 * the showcase controller second, and assigns them straight to the fields. The static inject
 * methods perform the same assignment without providers. The activity reads these fields only
 * after its onCreate has called injection.
 */
package com.fendanix.android.ui.showcase;

import javax.inject.Provider;

import app.showcase.CameraShowcaseController;
import app.user.data.UserApi;

import dagger.MembersInjector;

public final class ShowcaseCameraActivityMembersInjector implements MembersInjector<ShowcaseCameraActivity> {
  private final Provider<UserApi> receiptRepositoryProvider;
  private final Provider<CameraShowcaseController> showcaseFlowProvider;

  public ShowcaseCameraActivityMembersInjector(Provider<UserApi> receiptRepositoryProvider, Provider<CameraShowcaseController> showcaseFlowProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.showcaseFlowProvider = showcaseFlowProvider;
  }

  @Override
  public void injectMembers(ShowcaseCameraActivity instance) {
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectShowcaseFlow(instance, showcaseFlowProvider.get());
  }

  public static void injectReceiptRepository(ShowcaseCameraActivity instance, UserApi receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectShowcaseFlow(ShowcaseCameraActivity instance, CameraShowcaseController showcaseFlow) {
    instance.showcaseFlow = showcaseFlow;
  }
}
