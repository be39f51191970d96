/*
 * Assigns the three package-private fields of a NotificationsActivity from its providers:
 * announcements, viewModel and tracker. injectMembers asks each provider for a value and passes it
 * to a static setter; the setters are public and can also set a single field on their own.
 * NotificationsActivity reads these fields once its own injection call returns in onCreate.
 */
package com.fendanix.android.ui.notification;

import javax.inject.Provider;

import app.helpers.ToolbarController;

import cashback.AnnouncementsApi;
import cashback.NotificationsApi;

import dagger.MembersInjector;

public final class NotificationsActivityInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<AnnouncementsApi> announcementsProvider;
  private final Provider<NotificationsApi> viewModelProvider;
  private final Provider<ToolbarController> trackerProvider;

  public NotificationsActivityInjector(Provider<AnnouncementsApi> announcementsProvider, Provider<NotificationsApi> viewModelProvider, Provider<ToolbarController> trackerProvider) {
    this.announcementsProvider = announcementsProvider;
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Each provider's get() is called once per injection, in the order announcements, viewModel,
   * tracker, and any values already in the fields are overwritten.
   */
  @Override
  public void injectMembers(NotificationsActivity instance) {
    injectAnnouncements(instance, announcementsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectAnnouncements(NotificationsActivity instance,
      AnnouncementsApi announcements) {
    instance.announcements = announcements;
  }

  public static void injectViewModel(NotificationsActivity instance, NotificationsApi viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(NotificationsActivity instance, ToolbarController tracker) {
    instance.tracker = tracker;
  }
}
