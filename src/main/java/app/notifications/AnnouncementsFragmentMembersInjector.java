/*
 * Dagger members injector for AnnouncementsFragment. Each injectMembers call takes one
 * AnnouncementsApi from the provider and writes it into the fragment's repository field through
 * the static injectRepository.
 */
package app.notifications;

import javax.inject.Provider;

import cashback.AnnouncementsApi;

import dagger.MembersInjector;

public final class AnnouncementsFragmentMembersInjector implements MembersInjector<AnnouncementsFragment> {
  private final Provider<AnnouncementsApi> repositoryProvider;

  public AnnouncementsFragmentMembersInjector(Provider<AnnouncementsApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(AnnouncementsFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AnnouncementsFragment instance,
      AnnouncementsApi repository) {
    instance.repository = repository;
  }
}
