package app.cashout;

import androidx.lifecycle.ViewModelProvider;
import app.balance.AvailableAmountView;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import dagger.MembersInjector;

/**
 * The static setters write the fragment's fields directly, so those fields must stay reachable
 * from this package and assignable.
 */
public final class CashoutViewModelInjector implements MembersInjector<CashoutDetailFragment> {
  public static void injectCashoutRunner(CashoutDetailFragment instance, CashoutNavigator cashoutRunner) {
    instance.cashoutRunner = cashoutRunner;
  }

  public static void injectViewModelFactory(CashoutDetailFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectBalanceHolder(CashoutDetailFragment instance,
      AvailableAmountView header) {
    instance.balanceHolder = header;
  }
}
