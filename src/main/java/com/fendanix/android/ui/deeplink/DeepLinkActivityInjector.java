/*
 * Dagger members injector that sets the DeepLinkRouter field of a DeepLinkActivity from a
 * provider; it has to run before onCreate reads router to look up a link.
 */
package com.fendanix.android.ui.deeplink;

import javax.inject.Provider;

public final class DeepLinkActivityInjector implements dagger.MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkRouter> routerProvider;

  public DeepLinkActivityInjector(Provider<DeepLinkRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(DeepLinkActivity instance, DeepLinkRouter router) {
    instance.router = router;
  }
}
