/*
 * Dagger factory for CashoutStarter that keeps providers for the user store and the demographics
 * helper. On each get() it resolves both and builds a new starter through newInstance. create only
 * wraps the providers, while newInstance builds from ready instances and leaves null checks to
 * CashoutStarter's constructor.
 */
package app.cashout.ui;

import app.user.UserStore;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashoutStarterFactory implements Factory<CashoutStarter> {
  private final Provider<UserStore> userManagerProvider;
  private final Provider<DemographicsHelper> demographicsHelperProvider;

  public CashoutStarterFactory(Provider<UserStore> userManagerProvider, Provider<DemographicsHelper> demographicsHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.demographicsHelperProvider = demographicsHelperProvider;
  }

  public static CashoutStarterFactory create(Provider<UserStore> userManagerProvider,
      Provider<DemographicsHelper> demographicsHelperProvider) {
    return new CashoutStarterFactory(userManagerProvider, demographicsHelperProvider);
  }

  public static CashoutStarter newInstance(UserStore userManager, DemographicsHelper demographicsHelper) {
    return new CashoutStarter(userManager, demographicsHelper);
  }

  @Override
  public CashoutStarter get() {
    // No instance is reused: every call constructs another starter.
    return newInstance(userManagerProvider.get(), demographicsHelperProvider.get());
  }
}
