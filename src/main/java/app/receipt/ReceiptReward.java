/*
 * Immutable display row for one receipt in a category list: its id, amount, currency and optional
 * merchant name.
 */
package app.receipt;

import app.model.Currency;

import java.io.Serializable;

public final class ReceiptReward implements Serializable {
    private final double amount;
    private final Currency currency;
    private final long id;
    /**
     * Null when the receipt summary had no branch. The currency, by contrast, must be non-null in
     * the constructor.
     */
    private final String merchantName;

    public ReceiptReward(long id, double amount, Currency currency, String merchantName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.merchantName = merchantName;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final long getId() {
        return this.id;
    }

    public final double getAmount() {
        return this.amount;
    }
}
