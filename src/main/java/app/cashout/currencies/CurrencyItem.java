/*
 * Joins one BalanceApi.Balance with the currency and numeric amount read from a CurrencyBalance.
 * The constructor rejects null for either argument and reads both values from currencyBalance
 * once. Later reads of this item do not consult the CurrencyBalance again.
 */
package app.cashout.currencies;

import api.BalanceApi;

import kotlin.jvm.internal.Intrinsics;

import app.json.CurrencyBalance;

import app.model.Currency;

public final class CurrencyItem {
	private final BalanceApi.Balance balance;
	private final Currency currency;
	private final double amount;

	public CurrencyItem(CurrencyBalance currencyBalance, BalanceApi.Balance balance) {
		Intrinsics.checkNotNullParameter(currencyBalance, "currencyBalance");
		Intrinsics.checkNotNullParameter(balance, "balance");
		this.balance = balance;
		currency = currencyBalance.getCurrency();
		// The amount is stored as a primitive double, so it keeps the value the source held at
		// construction.
		amount = currencyBalance.getBalance();
	}

	public final BalanceApi.Balance getBalance() {
		return balance;
	}

	public final Currency getCurrency() {
		return currency;
	}

	public final double getAmount() {
		return amount;
	}
}
