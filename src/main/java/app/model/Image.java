/*
 * Set of image variants (thumbnail, original and medium), each an ImageDef that may be null.
 * Equality and hash delegate to ImageDef for every variant, treating two nulls as equal, so two
 * images match only when all three variants match.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Image implements Serializable {

    @SerializedName("thumbnail")
    public ImageDef thumbnail;

    @SerializedName("original")
    public ImageDef original;

    @SerializedName("medium")
    public ImageDef medium;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps equality symmetric: a subclass instance is never equal to an
        // Image.
        if (o == null || getClass() != o.getClass()) return false;

        Image image = (Image) o;

        // A null variant equals only another null variant; otherwise ImageDef.equals decides.
        if (thumbnail != null ? !thumbnail.equals(image.thumbnail) : image.thumbnail != null)
            return false;
        if (original != null ? !original.equals(image.original) : image.original != null)
            return false;
        return medium != null ? medium.equals(image.medium) : image.medium == null;
    }

    @Override
    public int hashCode() {
        // A null variant contributes 0, and each later variant is mixed in after multiplying by
        // 31.
        int result = thumbnail != null ? thumbnail.hashCode() : 0;
        result = 31 * result + (original != null ? original.hashCode() : 0);
        result = 31 * result + (medium != null ? medium.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each variant prints through ImageDef.toString, or "null" when absent.
        return "Image{" +
                "thumbnail=" + thumbnail +
                ", original=" + original +
                ", medium=" + medium +
                '}';
    }
}
