/*
 * One stored image, identified by id and url, compared and hashed on both fields and printed with
 * both.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ImageDef implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("url")
    public String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageDef imageDef = (ImageDef) o;

        if (id != imageDef.id) return false;
        // Both id and url must match; url is dereferenced directly here and in hashCode, unlike
        // the null-guarded fields in Image.
        return url.equals(imageDef.url);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        // The hash mixes url after the folded id, matching the two fields equals compares.
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ImageDef{" +
                "id=" + id +
                ", url='" + url + '\'' +
                '}';
    }
}
