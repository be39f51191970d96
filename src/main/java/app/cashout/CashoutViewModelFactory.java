package app.cashout;

import app.json.CashoutRepository;
import bank.BankApi;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import location.LocationStore;
import app.di6.b_2;
import sj.a_2;

public final class CashoutViewModelFactory implements b_2<ProviderDetailViewModel> {
  private final a_2<CashoutNavigator> cashoutRunnerProvider;

  private final a_2<CashoutRepository> balanceStateProvider;

  private final a_2<BankApi> limitProvider;

  private final a_2<LocationStore> walletProvider;

  public CashoutViewModelFactory(a_2<CashoutNavigator> cashoutRunnerProvider,
      a_2<CashoutRepository> balanceStateProvider, a_2<BankApi> limitProvider,
      a_2<LocationStore> walletProvider) {
    this.cashoutRunnerProvider = cashoutRunnerProvider;
    this.balanceStateProvider = balanceStateProvider;
    this.limitProvider = limitProvider;
    this.walletProvider = walletProvider;
  }

  public static CashoutViewModelFactory create(
      a_2<CashoutNavigator> cashoutRunnerProvider,
      a_2<CashoutRepository> balanceStateProvider, a_2<BankApi> limitProvider,
      a_2<LocationStore> walletProvider) {
    return new CashoutViewModelFactory(cashoutRunnerProvider, balanceStateProvider, limitProvider, walletProvider);
  }

  /**
   * Arguments reach ProviderDetailViewModel by position: navigator, repository, bank API, location
   * store. Reordering the constructor means reordering this call.
   */
  public static ProviderDetailViewModel provideCashoutViewModel(CashoutNavigator cashoutRunner,
      CashoutRepository balanceState, BankApi limit,
      LocationStore wallet) {
    return new ProviderDetailViewModel(cashoutRunner, balanceState, limit, wallet);
  }

  @Override
  public ProviderDetailViewModel get() {
    // Every call builds a new view model and fetches each dependency from its provider at that
    // moment.
    return provideCashoutViewModel(cashoutRunnerProvider.get(), balanceStateProvider.get(), limitProvider.get(), walletProvider.get());
  }
}
