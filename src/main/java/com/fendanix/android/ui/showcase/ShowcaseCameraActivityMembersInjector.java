package com.fendanix.android.ui.showcase;

import app.showcase.CameraShowcaseController;
import app.user.data.UserApi;

import oj.MembersInjector;

/**
 * Writes the activity's package-private fields directly, so both classes must stay in the same
 * package.
 */
public final class ShowcaseCameraActivityMembersInjector implements MembersInjector<ShowcaseCameraActivity> {


  public static void injectReceiptRepository(ShowcaseCameraActivity instance, UserApi receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectShowcaseFlow(ShowcaseCameraActivity instance, CameraShowcaseController showcaseFlow) {
    instance.showcaseFlow = showcaseFlow;
  }
}
