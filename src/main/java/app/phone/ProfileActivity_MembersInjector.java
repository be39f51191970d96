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
    injectViewModel(instance, logoutNavigatorProvider.get());
    injectAccountRepository(instance, userManagerProvider.get());
  }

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
