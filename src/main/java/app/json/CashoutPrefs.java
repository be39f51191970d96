/*
 * Storage contract for four cached lists, each wrapped in a TimedValue. The no-argument form of
 * each name returns the cached value. The one-argument form replaces it. CashoutRepository reads
 * these as cache defaults and writes fresh network results back through the setters.
 */
package app.json;

import api.BalanceApi;

import app.cache.TimedValue;

import java.util.List;

public interface CashoutPrefs {
    TimedValue<List<BalanceApi.Balance>> balances();

    TimedValue<List<BalanceApi.Balance>> cashableBalances();

    TimedValue<List<CashoutApi.CashoutSettings>> cashoutCurrencies();

    TimedValue<List<CurrencyBalance>> currencyBalances();

    /**
     * Setters take the whole TimedValue, so the caller supplies both the list and its timing data.
     */
    void balances(TimedValue<List<BalanceApi.Balance>> value);

    void cashableBalances(TimedValue<List<BalanceApi.Balance>> value);

    void cashoutCurrencies(TimedValue<List<CashoutApi.CashoutSettings>> value);

    void currencyBalances(TimedValue<List<CurrencyBalance>> value);
}
