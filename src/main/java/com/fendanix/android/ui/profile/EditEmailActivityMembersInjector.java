/*
 * Copies four dependencies into an EditEmailActivity: injectMembers takes one value from each
 * provider and passes it to the matching static setter. The setters can also be called on their
 * own with hand-made values, which sets a single field without any provider.
 */
package com.fendanix.android.ui.profile;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.user.data.UserApi;
import app.user.data.UserRepository;

/**
 * Each method assigns one non-private field of EditEmailActivity.
 */
public final class EditEmailActivityMembersInjector implements dagger.MembersInjector<EditEmailActivity> {
  private final Provider<AppPrefs> prefsProvider;
  /**
   * Supplies the UserApi that is stored as emailUseCase.
   */
  private final Provider<UserApi> profileApiProvider;
  /**
   * Supplies the UserRepository that is stored as userRepository.
   */
  private final Provider<UserRepository> userServiceProvider;
  private final Provider<UserPrefs> userPrefsProvider;

  public EditEmailActivityMembersInjector(Provider<AppPrefs> prefsProvider, Provider<UserApi> profileApiProvider, Provider<UserRepository> userServiceProvider, Provider<UserPrefs> userPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.profileApiProvider = profileApiProvider;
    this.userServiceProvider = userServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public void injectMembers(EditEmailActivity instance) {
    // Fields are set in constructor-argument order, and no setter reads another field, so the
    // order carries no dependency between them.
    injectAppPrefs(instance, prefsProvider.get());
    injectEmailUseCase(instance, profileApiProvider.get());
    injectUserRepository(instance, userServiceProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectAppPrefs(EditEmailActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectEmailUseCase(EditEmailActivity instance, UserApi emailUseCase) {
    instance.emailUseCase = emailUseCase;
  }

  public static void injectUserRepository(EditEmailActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserPrefs(EditEmailActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
