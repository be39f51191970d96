package app.phone;

import app.helpers.LogoutDialog;

import app.user.UserStore;

import com.fendanix.android.ui.profile.ProfileActivity;

public final class ProfileActivity_MembersInjector implements dagger.MembersInjector<ProfileActivity> {
  /**
   * Despite its name, this sets logoutNavigator, and injectAccountRepository sets userManager.
   */
  public static void injectViewModel(ProfileActivity instance, LogoutDialog logoutNavigator) {
    instance.logoutNavigator = logoutNavigator;
  }

  public static void injectAccountRepository(ProfileActivity instance, UserStore userManager) {
    instance.userManager = userManager;
  }
}
