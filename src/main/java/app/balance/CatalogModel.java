/*
 * Immutable, serializable catalog summary of an id, a name and an optional image, compared by all
 * three fields.
 */
package app.balance;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.model.Image;

public final class CatalogModel implements Serializable {


    private final long id;


    private final String name;


    private final Image image;


    public CatalogModel(long id, String name, Image image) {
        super();
        this.id = id;
        this.name = name;
        this.image = image;
    }


    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Image getImage() {
        return image;
    }

    @Override()
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CatalogModel))
            return false;
        CatalogModel that = ((CatalogModel) (other));
        // Two catalogs with the same id but a different name or image are unequal.
        if (id != that.id)
            return false;
        if (!Intrinsics.areEqual(name, that.name))
            return false;
        if (!Intrinsics.areEqual(image, that.image))
            return false;
        return true;
    }

    @Override()
    public int hashCode() {
        int result = Long.hashCode(id);
        // name is dereferenced, so hashing needs a non-null name; a null image contributes 0.
        result = 31 * result + name.hashCode();
        result = 31 * result + (image == null ? 0 : image.hashCode());
        return result;
    }

    @Override()
    public String toString() {
        return "CatalogModel(id=" + id + ", name=" + name + ", image=" + image + ')';
    }
}
