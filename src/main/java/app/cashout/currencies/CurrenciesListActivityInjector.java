package app.cashout.currencies;

import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity;

import app.json.CashoutRepository;

import dagger.MembersInjector;

/**
 * Assigns the activity's fields directly from another package, so cashoutApi and cashoutRunner
 * must stay public.
 */
public final class CurrenciesListActivityInjector implements MembersInjector<CurrenciesListActivity> {
	public static void injectPresenter(CurrenciesListActivity instance, CashoutRepository api) {
		instance.cashoutApi = api;
	}

	public static void injectAdapter(CurrenciesListActivity instance, CashoutNavigator cashoutRunner) {
		instance.cashoutRunner = cashoutRunner;
	}
}
