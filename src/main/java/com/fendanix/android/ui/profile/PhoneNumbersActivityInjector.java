package com.fendanix.android.ui.profile;

import app.helpers.ToolbarController;
import app.user.data.UserApi;

/**
 * Each method writes the dependency straight into the activity's field, replacing any earlier
 * value.
 */
public final class PhoneNumbersActivityInjector implements dagger.MembersInjector<PhoneNumbersActivity> {
  public static void injectProfileApi(PhoneNumbersActivity instance, UserApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectScreenTracker(PhoneNumbersActivity instance, ToolbarController screenTracker) {
    instance.screenTracker = screenTracker;
  }
}
