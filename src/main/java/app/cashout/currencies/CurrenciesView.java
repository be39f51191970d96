/*
 * Display contract for showing one currency with its balance, and for refreshing.
 */
package app.cashout.currencies;

import api.BalanceApi;

import app.model.Currency;

public interface CurrenciesView {
    void showCurrency(Currency currency, BalanceApi.Balance balance);
    void refresh();
}
