/*
 * Pairs a list of balances with the list of currency items built for them. It is a value holder:
 * both lists are rejected if null, and they are stored and returned as given. Equality, hash and
 * text all come from the two lists.
 */
package app.cashout.currencies;

import api.BalanceApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CurrenciesModel {
	private final List<BalanceApi.Balance> balances;

	private final List<CurrencyItem> items;

	public CurrenciesModel(List<BalanceApi.Balance> balances, List<CurrencyItem> items) {
		Intrinsics.checkNotNullParameter(balances, "balances");
		Intrinsics.checkNotNullParameter(items, "items");
		this.balances = balances;
		this.items = items;
	}

	public final List<BalanceApi.Balance> getBalances() {
		return balances;
	}

	public final List<CurrencyItem> getItems() {
		return items;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
            return true;
        }
		if (!(o instanceof CurrenciesModel)) {
            return false;
        }
		CurrenciesModel currenciesModel = (CurrenciesModel) o;
		// Intrinsics.areEqual delegates to List.equals, so two models match when both lists hold
		// equal elements in the same order.
		if (!Intrinsics.areEqual(balances, currenciesModel.balances)) {
            return false;
        }
		if (!Intrinsics.areEqual(items, currenciesModel.items)) {
            return false;
        }
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the hashes in field order, for example 2 * 31 + 5 = 67 for list hashes 2 and 5,
		// so swapping the lists changes the result.
		return balances.hashCode() * 31 + items.hashCode();
	}

	@Override
	public String toString() {
		return "CurrenciesModel(balances=" + balances + ", items=" + items + ")";
	}
}
