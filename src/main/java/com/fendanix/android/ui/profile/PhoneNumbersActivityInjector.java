/*
 * Fills the injectable fields of a PhoneNumbersActivity for dagger. injectMembers asks each
 * provider for a value on every call and passes it to the matching static setter. Each setter
 * writes the field directly, so profileApi and screenTracker must stay visible within this
 * package.
 */
package com.fendanix.android.ui.profile;

import javax.inject.Provider;

import app.helpers.ToolbarController;
import app.user.data.UserApi;

public final class PhoneNumbersActivityInjector implements dagger.MembersInjector<PhoneNumbersActivity> {
  private final Provider<UserApi> profileApiProvider;
  private final Provider<ToolbarController> screenTrackerProvider;

  public PhoneNumbersActivityInjector(Provider<UserApi> profileApiProvider, Provider<ToolbarController> screenTrackerProvider) {
    this.profileApiProvider = profileApiProvider;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public void injectMembers(PhoneNumbersActivity instance) {
    injectProfileApi(instance, profileApiProvider.get());
    injectScreenTracker(instance, screenTrackerProvider.get());
  }

  public static void injectProfileApi(PhoneNumbersActivity instance, UserApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectScreenTracker(PhoneNumbersActivity instance, ToolbarController screenTracker) {
    instance.screenTracker = screenTracker;
  }
}
