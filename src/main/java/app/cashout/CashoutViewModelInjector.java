package app.cashout;

import androidx.lifecycle.r0_2;
import app.balance.AvailableAmountView;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import oj.a_2;

/**
 * The static setters write the fragment's fields directly, so those fields must stay reachable
 * from this package and assignable.
 */
public final class CashoutViewModelInjector implements a_2<CashoutDetailFragment> {
  public static void injectCashoutRunner(CashoutDetailFragment instance, CashoutNavigator cashoutRunner) {
    instance.cashoutRunner = cashoutRunner;
  }

  public static void injectViewModelFactory(CashoutDetailFragment instance, r0_2.b_2 factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectBalanceHolder(CashoutDetailFragment instance,
      AvailableAmountView header) {
    instance.balanceHolder = header;
  }
}
