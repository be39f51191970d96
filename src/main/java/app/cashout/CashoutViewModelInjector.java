/*
 * Dagger members injector that fills three fields of CashoutDetailFragment: the cashout navigator,
 * the view model factory and the balance holder. injectMembers takes one value from each provider
 * and passes it to a static helper that assigns the field directly. The fields must therefore be
 * visible from this package, and they are only set once injectMembers has run.
 */
package app.cashout;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;
import app.balance.AvailableAmountView;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import dagger.MembersInjector;

public final class CashoutViewModelInjector implements MembersInjector<CashoutDetailFragment> {
  private final Provider<CashoutNavigator> cashoutRunnerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<AvailableAmountView> balanceHolderProvider;

  public CashoutViewModelInjector(Provider<CashoutNavigator> cashoutRunnerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AvailableAmountView> balanceHolderProvider) {
    this.cashoutRunnerProvider = cashoutRunnerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.balanceHolderProvider = balanceHolderProvider;
  }

  @Override
  public void injectMembers(CashoutDetailFragment instance) {
    // Each provider's get() is called once per injection, in the order navigator, factory, balance
    // holder.
    injectCashoutRunner(instance, cashoutRunnerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBalanceHolder(instance, balanceHolderProvider.get());
  }

  public static void injectCashoutRunner(CashoutDetailFragment instance, CashoutNavigator cashoutRunner) {
    instance.cashoutRunner = cashoutRunner;
  }

  public static void injectViewModelFactory(CashoutDetailFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * The parameter named header ends up in the fragment's balanceHolder field.
   */
  public static void injectBalanceHolder(CashoutDetailFragment instance,
      AvailableAmountView header) {
    instance.balanceHolder = header;
  }
}
