/*
 * Holding of a currency: id, status text, value and quantity, filled by Gson. Equality uses id,
 * value and currency only, so two positions differing only in status or quantity compare equal.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Position implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("status")
    public String status;

    @SerializedName("currency")
    public Currency currency;

    @SerializedName("value")
    public double value;

    @SerializedName("quantity")
    public long quantity;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Position position = (Position) o;

        if (id != position.id) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(position.value, value) != 0) return false;
        // Currency equality is by its id, and currency is dereferenced here, so it must be set
        // before comparing.
        return currency.equals(position.currency);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = (int) (id ^ (id >>> 32));
        // Hash mixes the same fields as equals, with the currency hash coming from its id.
        result = 31 * result + currency.hashCode();
        // doubleToLongBits gives the same bits for equal values, matching the Double.compare test
        // in equals.
        temp = Double.doubleToLongBits(value);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
