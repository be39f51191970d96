package app.cashout;

import app.json.CashoutRepository;
import bank.BankApi;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import location.LocationStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashoutViewModelFactory implements Factory<ProviderDetailViewModel> {
  private final Provider<CashoutNavigator> cashoutRunnerProvider;

  private final Provider<CashoutRepository> balanceStateProvider;

  private final Provider<BankApi> limitProvider;

  private final Provider<LocationStore> walletProvider;

  public CashoutViewModelFactory(Provider<CashoutNavigator> cashoutRunnerProvider,
      Provider<CashoutRepository> balanceStateProvider, Provider<BankApi> limitProvider,
      Provider<LocationStore> walletProvider) {
    this.cashoutRunnerProvider = cashoutRunnerProvider;
    this.balanceStateProvider = balanceStateProvider;
    this.limitProvider = limitProvider;
    this.walletProvider = walletProvider;
  }

  public static CashoutViewModelFactory create(
      Provider<CashoutNavigator> cashoutRunnerProvider,
      Provider<CashoutRepository> balanceStateProvider, Provider<BankApi> limitProvider,
      Provider<LocationStore> walletProvider) {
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
