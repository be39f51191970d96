package com.fendanix.android.ui.notification;

import app.helpers.ToolbarController;

import cashback.AnnouncementsApi;
import cashback.NotificationsApi;

import injection.MembersInjector;

/**
 * The activity's injected fields are package-private so these static setters can assign them. All
 * three must be set before onCreate uses tracker, and before resume or tab selection use the two
 * APIs.
 */
public final class NotificationsActivityInjector implements MembersInjector<NotificationsActivity> {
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
