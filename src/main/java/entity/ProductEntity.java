/*
 * Serializable, mutable Gson mapping of a product's id, name, logo image and nested format; no
 * field is validated, so references stay null when the JSON omits them.
 */
package entity;

import java.io.Serializable;

import app.model.Image;

import com.google.gson.annotations.SerializedName;

public class ProductEntity implements Serializable {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public Image logo;

    @SerializedName("format")
    public FormatEntity format;
}
