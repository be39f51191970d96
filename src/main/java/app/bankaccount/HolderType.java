package app.bankaccount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kind of account holder (a person, a company, ...). toString gives the bare name, which the
 * form's chooser shows.
 */
public class HolderType implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HolderType that = (HolderType) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
