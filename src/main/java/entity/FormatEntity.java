/*
 * Serializable, mutable Gson mapping of a format's id, name and colour code; its fields are public
 * and unchecked.
 */
package entity;

import java.io.Serializable;

import app.model.Color2;

import com.google.gson.annotations.SerializedName;

public class FormatEntity implements Serializable {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("color_code")
    public Color2 colorCode;
}
