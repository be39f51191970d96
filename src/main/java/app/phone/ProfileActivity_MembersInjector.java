/*
 * Fills the two injected fields of ProfileActivity. injectMembers asks each provider for a value,
 * logout dialog first and user store second, and writes it into the matching field. The static
 * methods do the single writes and can be called on their own; they accept whatever value is
 * passed, null included.
 */
package app.phone;

import javax.inject.Provider;

import app.helpers.LogoutDialog;

import app.user.UserStore;

import com.fendanix.android.ui.profile.ProfileActivity;

public final class ProfileActivity_MembersInjector implements dagger.MembersInjector<ProfileActivity> {
  private final Provider<LogoutDialog> logoutNavigatorProvider;
  private final Provider<UserStore> userManagerProvider;

  public ProfileActivity_MembersInjector(Provider<LogoutDialog> logoutNavigatorProvider, Provider<UserStore> userManagerProvider) {
    this.logoutNavigatorProvider = logoutNavigatorProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectLogoutNavigator(instance, logoutNavigatorProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectLogoutNavigator(ProfileActivity instance, LogoutDialog logoutNavigator) {
    instance.logoutNavigator = logoutNavigator;
  }

  public static void injectUserManager(ProfileActivity instance, UserStore userManager) {
    instance.userManager = userManager;
  }
}
