/*
 * Immutable holder of an id, a numeric value and a currency, with value equality over all three
 * fields.
 */
package app.json;

import java.io.Serializable;

import app.model.Currency;
import kotlin.jvm.internal.Intrinsics;

public final class Variant implements Serializable {

    private final long id;
    private final double value;
    private final Currency currency;

    public Variant(long id, double value, Currency currency) {
        // A null currency is rejected here with an exception, so every Variant has a currency and
        // hashCode can call it without a null check.
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.id = id;
        this.value = value;
        this.currency = currency;
    }

    public final Currency getCurrency() {
        return currency;
    }

    public final long getId() {
        return id;
    }

    public final double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Variant)) {
            return false;
        }
        final Variant variant = (Variant) o;
        if (id != variant.id) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // agrees with Double.hashCode, so equal variants hash alike.
        if (Double.compare(value, variant.value) != 0) {
            return false;
        }
        return Intrinsics.areEqual(currency, variant.currency);
    }

    @Override
    public int hashCode() {
        int i = 31 * Long.hashCode(id) + Double.hashCode(value);
        return 31 * i + currency.hashCode();
    }

    @Override
    public String toString() {
        return "Variant(id=" + id + ", value=" + value + ", currency=" + currency + ")";
    }
}
