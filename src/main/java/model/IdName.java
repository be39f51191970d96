/*
 * An id and name pair read from the JSON fields id and name; equality and hashing use both fields,
 * and the name is its text form.
 */
package model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class IdName implements Serializable {
    @SerializedName("id")
    public long itemId;
    @SerializedName("name")
    public String itemName;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof IdName) {
            IdName other = (IdName) o;
            if (itemId != other.itemId) {
                return false;
            }
            // Compares names in a way that allows null: two null names are equal.
            return itemName != null ? itemName.equals(other.itemName) : other.itemName == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes in the
        // name's hash, or 0 for a null name, which keeps it in step with equals.
        int result = (int) (itemId ^ (itemId >>> 32));
        result = 31 * result + (itemName != null ? itemName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns null when no name is set.
        return itemName;
    }
}
