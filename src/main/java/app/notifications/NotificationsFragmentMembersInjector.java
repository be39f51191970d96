/*
 * Dagger members injector for NotificationsFragment. Each injectMembers call takes one
 * NotificationsApi and one ZendeskHelper from the two providers and writes them, API first, into
 * the fragment's public fields through the static inject methods. Either static method can also
 * set its field on its own.
 */
package app.notifications;

import javax.inject.Provider;

import app.support.zendesk.ZendeskHelper;

import cashback.NotificationsApi;

import dagger.MembersInjector;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsApi> notificationsApiProvider;
  private final Provider<ZendeskHelper> zendeskHelperProvider;

  public NotificationsFragmentMembersInjector(Provider<NotificationsApi> notificationsApiProvider, Provider<ZendeskHelper> zendeskHelperProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectNotificationsApi(instance, notificationsApiProvider.get());
    injectZendeskHelper(instance, zendeskHelperProvider.get());
  }

  public static void injectNotificationsApi(NotificationsFragment instance,
      NotificationsApi notificationsApi) {
    instance.notificationsApi = notificationsApi;
  }

  public static void injectZendeskHelper(NotificationsFragment instance, ZendeskHelper zendesk) {
    instance.zendesk = zendesk;
  }
}
