/*
 * Currency record filled by Gson, carrying display data (image, color, fraction digits,
 * separators) and a cashable flag, with identity resting on id alone.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Currency implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public Image image;

    @SerializedName("color_code")
    public Color2 colorCode;

    @SerializedName("fraction_digits")
    public int fractionDigits;

    @SerializedName("decimal_separator")
    public String decimalSeparator;

    @SerializedName("group_separator")
    public String groupSeparator;

    @SerializedName("cashable")
    public boolean cashable;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so a subclass instance with the same id is
        // also equal; null fails here.
        if (!(o instanceof Currency)) return false;
        Currency currency = (Currency) o;
        // Name, image and formatting fields are ignored, so a refreshed copy of a currency still
        // matches the old one.
        return id == currency.id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        // Prints only id, name and image; color, digits and separators are left out.
        return "Currency{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image=" + image +
                '}';
    }
}
