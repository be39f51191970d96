/*
 * Pairs a currency with a numeric balance. api.currencies() returns lists of these, and
 * WithdrawalLimitAdapter handles their JSON form.
 */
package app.json;

import app.model.Currency;

public final class CurrencyBalance {
    private final Currency currency;
    private final double balance;

    public CurrencyBalance(Currency currency, double balance) {
        this.currency = currency;
        this.balance = balance;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final double getBalance() {
        return this.balance;
    }
}
