package app.json;

import app.model.Currency;

/**
 * A JSON object that only carries a currency, as read and written by CurrencyWrapperAdapter.
 */
public final class CurrencyWrapper {
    private final Currency currency;

    public CurrencyWrapper(Currency currency) {
        this.currency = currency;
    }

    public final Currency getCurrency() {
        return this.currency;
    }
}
