/*
 * Holds a provider of ViewModelProvider.Factory and writes a value from it into a CashoutActivity;
 * injectMembers asks the provider on every call, while the static method takes a factory the
 * caller already has.
 */
package app.balance;

import androidx.lifecycle.ViewModelProvider;

import com.fendanix.android.common.cashout.ui.CashoutActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CashoutActivity's factory field from the provider.
 */
public final class CashoutActivityMembersInjector implements MembersInjector<CashoutActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CashoutActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CashoutActivity instance) {
    // A new get per call, so whether activities share one factory depends on what the provider
    // returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CashoutActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // CashoutActivity lives in another package, so this assignment compiles only while factory
    // stays public.
    instance.factory = viewModelFactory;
  }
}
