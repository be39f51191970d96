package app.notifications;

import app.support.zendesk.ZendeskHelper;

import cashback.NotificationsApi;

import dagger.MembersInjector;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * Both fields must be set before onViewCreated loads pages or a click opens the request list.
   */
  public static void injectNotificationsApi(NotificationsFragment instance,
      NotificationsApi notificationsApi) {
    instance.notificationsApi = notificationsApi;
  }

  public static void injectZendeskHelper(NotificationsFragment instance, ZendeskHelper zendesk) {
    instance.zendesk = zendesk;
  }
}
