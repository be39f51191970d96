/*
 * Dagger factory for ProviderDetailViewModel. Each get() call pulls one value from each of the
 * four providers and passes them to the static provideCashoutViewModel, so every call builds a new
 * view model and nothing is cached here. The static create method builds the same factory as the
 * constructor.
 */
package app.cashout;

import app.json.CashoutRepository;
import bank.BankApi;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import location.LocationStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashoutViewModelFactory implements Factory<ProviderDetailViewModel> {
  private final Provider<CashoutNavigator> cashoutRunnerProvider;

  private final Provider<CashoutRepository> repositoryProvider;

  private final Provider<BankApi> bankApiProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public CashoutViewModelFactory(Provider<CashoutNavigator> cashoutRunnerProvider,
      Provider<CashoutRepository> repositoryProvider, Provider<BankApi> bankApiProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.cashoutRunnerProvider = cashoutRunnerProvider;
    this.repositoryProvider = repositoryProvider;
    this.bankApiProvider = bankApiProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static CashoutViewModelFactory create(
      Provider<CashoutNavigator> cashoutRunnerProvider,
      Provider<CashoutRepository> repositoryProvider, Provider<BankApi> bankApiProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new CashoutViewModelFactory(cashoutRunnerProvider, repositoryProvider, bankApiProvider, locationStoreProvider);
  }

  /**
   * Static so a caller that already holds the four dependencies can build the view model without
   * providers; arguments go to the constructor in the same order.
   */
  public static ProviderDetailViewModel provideCashoutViewModel(CashoutNavigator cashoutRunner,
      CashoutRepository repository, BankApi bankApi,
      LocationStore locationStore) {
    return new ProviderDetailViewModel(cashoutRunner, repository, bankApi, locationStore);
  }

  @Override
  public ProviderDetailViewModel get() {
    // Providers are queried in constructor-argument order, once each per call.
    return provideCashoutViewModel(cashoutRunnerProvider.get(), repositoryProvider.get(), bankApiProvider.get(), locationStoreProvider.get());
  }
}
