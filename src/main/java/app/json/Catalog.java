/*
 * Immutable, serializable catalog entry with value semantics over id, name and image. equals and
 * hashCode use the same three fields, so equal catalogs hash alike. CatalogTypeAdapter produces
 * and writes these.
 */
package app.json;

import java.io.Serializable;

import app.model.Image;

import kotlin.jvm.internal.Intrinsics;

public final class Catalog implements Serializable {
    private final long id;
    private final String name;
    private final Image image;

    public Catalog(long id, String name, Image image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Image getImage() {
        return this.image;
    }

    /**
     * The text lists all three fields and relies on Image.toString for the image part.
     */
    @Override
    public String toString() {
        return "Catalog(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ")";
    }

    @Override
    public int hashCode() {
        // Combines id, name and image with multiplier 31. name and image may be null; a null
        // field contributes 0. CatalogTypeAdapter leaves name null when the JSON
        // lacks it.
        return ((Long.hashCode(this.id) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.image == null ? 0 : this.image.hashCode());
    }

    /**
     * Intrinsics.areEqual compares name and image null-safely, so two null names count as equal.
     * Example: id 1 with null name and null image hashes to (1*31+0)*31+0 = 961 on both sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test would accept subclasses, but the class is final, so only Catalog
        // instances pass.
        if (!(obj instanceof Catalog)) {
            return false;
        }
        Catalog that = (Catalog) obj;
        return this.id == that.id && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.image, that.image);
    }
}
