package app.notifications;

import app.support.zendesk.ZendeskHelper;

import cashback.NotificationsApi;

import oj.a_2;

public final class NotificationsFragmentMembersInjector implements a_2<NotificationsFragment> {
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
