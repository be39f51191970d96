/*
 * Immutable, serializable denomination of an id, a name and a numeric value, compared field by
 * field; CatalogMapper fills the value from the variant in its currency.
 */
package app.balance;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DenominationModel implements Serializable {


    private final long id;


    private final String name;


    private final double value;


    public DenominationModel(long id, String name, double value) {
        super();
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final double getValue() {
        return value;
    }

    @Override()
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DenominationModel))
            return false;
        DenominationModel that = ((DenominationModel) (other));
        if (id != that.id)
            return false;
        if (!Intrinsics.areEqual(name, that.name))
            return false;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, in line with
        // Double.hashCode below.
        return Double.compare(value, that.value) == 0;
    }

    @Override()
    public int hashCode() {
        int result = Long.hashCode(id);
        // name is dereferenced, so a null name makes hashCode throw though equals would accept it.
        result = 31 * result + name.hashCode();
        result = 31 * result + Double.hashCode(value);
        return result;
    }

    @Override()
    public java.lang.String toString() {
        return "DenominationModel(id=" + id + ", name=" + name + ", value=" + value + ')';
    }
}
