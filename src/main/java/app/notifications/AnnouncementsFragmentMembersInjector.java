package app.notifications;

import cashback.AnnouncementsApi;

import dagger.MembersInjector;

public final class AnnouncementsFragmentMembersInjector implements MembersInjector<AnnouncementsFragment> {
  /**
   * Must be set before onViewCreated starts loading pages, which read this field.
   */
  public static void injectRepository(AnnouncementsFragment instance,
      AnnouncementsApi repository) {
    instance.repository = repository;
  }
}
