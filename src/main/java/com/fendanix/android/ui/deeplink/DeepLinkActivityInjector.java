package com.fendanix.android.ui.deeplink;

public final class DeepLinkActivityInjector implements dagger.MembersInjector<DeepLinkActivity> {
  /**
   * Assigns the field directly, so router must stay package-visible in DeepLinkActivity.
   */
  public static void injectRouter(DeepLinkActivity instance, DeepLinkRouter router) {
    instance.router = router;
  }
}
