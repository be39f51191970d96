package app.notifications;

import cashback.AnnouncementsApi;

import oj.a_2;

public final class AnnouncementsFragmentMembersInjector implements a_2<AnnouncementsFragment> {
  /**
   * Must be set before onViewCreated starts loading pages, which read this field.
   */
  public static void injectRepository(AnnouncementsFragment instance,
      AnnouncementsApi repository) {
    instance.repository = repository;
  }
}
