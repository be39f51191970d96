/*
 * Immutable pair of a currency and an amount with value-based equality, so two instances built
 * from the same data compare and hash alike; it is serializable as a whole.
 */
package app.balance;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.model.Currency;

public final class BalanceModel implements Serializable {


    private final Currency currency;


    private final double value;


    public BalanceModel(Currency currency, double value) {
        super();
        this.currency = currency;
        this.value = value;
    }


    public final Currency getCurrency() {
        return currency;
    }

    public final double getValue() {
        return value;
    }

    @Override()
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BalanceModel))
            return false;
        BalanceModel that = ((BalanceModel) (other));
        if (!Intrinsics.areEqual(currency, that.currency))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode below, so equal objects always hash the same.
        if (Double.compare(value, that.value) != 0)
            return false;
        return true;
    }

    @Override()
    public int hashCode() {
        // currency is dereferenced here, so a null currency makes hashCode throw
        // NullPointerException while equals still works.
        int result = currency.hashCode();
        result = 31 * result + Double.hashCode(value);
        return result;
    }

    @Override()
    public String toString() {
        return "BalanceModel(currency=" + currency + ", value=" + value + ')';
    }
}
