/*
 * Supplies a CurrenciesListActivity with its two dependencies. injectMembers asks each provider
 * for one instance on every call and writes it straight into the activity's cashoutApi and
 * cashoutRunner fields. This means those fields must be reachable from this package. The static
 * setters let a caller that already holds the objects assign them without building an injector.
 */
package app.cashout.currencies;

import javax.inject.Provider;

import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity;

import app.json.CashoutRepository;

import dagger.MembersInjector;

public final class CurrenciesListActivityInjector implements MembersInjector<CurrenciesListActivity> {
	private final Provider<CashoutRepository> repositoryProvider;
	private final Provider<CashoutNavigator> cashoutRunnerProvider;

	public CurrenciesListActivityInjector(Provider<CashoutRepository> repositoryProvider, Provider<CashoutNavigator> cashoutRunnerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.cashoutRunnerProvider = cashoutRunnerProvider;
	}

	@Override
	public void injectMembers(CurrenciesListActivity instance) {
		// The repository is fetched and assigned before the navigator. Each call to injectMembers
		// pulls new values, so whether the activity shares an instance with others is up to the
		// providers.
		injectCashoutApi(instance, repositoryProvider.get());
		injectCashoutRunner(instance, cashoutRunnerProvider.get());
	}

	public static void injectCashoutApi(CurrenciesListActivity instance, CashoutRepository api) {
		instance.cashoutApi = api;
	}

	public static void injectCashoutRunner(CurrenciesListActivity instance, CashoutNavigator cashoutRunner) {
		instance.cashoutRunner = cashoutRunner;
	}
}
