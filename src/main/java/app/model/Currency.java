package app.model;

import java.io.Serializable;

import json.JsonName;

public class Currency implements Serializable {

    @JsonName("id")
    public long id;

    @JsonName("name")
    public String name;

    @JsonName("image")
    public Image image;

    @JsonName("color_code")
    public Color2 colorCode;

    @JsonName("fraction_digits")
    public int fractionDigits;

    @JsonName("decimal_separator")
    public String decimalSeparator;

    @JsonName("group_separator")
    public String groupSeparator;

    @JsonName("cashable")
    public boolean cashable;

    /**
     * Identity is the id alone. Two currencies with the same id are equal even if their name,
     * image or formatting differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Currency)) return false;
        Currency currency = (Currency) o;
        return id == currency.id;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals, so it hashes the id only.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        // Prints only id, name and image. Formatting fields and colorCode are left out.
        return "Currency{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image=" + image +
                '}';
    }
}
