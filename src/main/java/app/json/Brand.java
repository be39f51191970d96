/*
 * Immutable, serializable value that holds a code, an image and a name. Gson reads and writes it
 * through AdTypeAdapter, which ModelAdapterFactory picks for this class.
 */
package app.json;

import java.io.Serializable;

import app.model.Image;

public final class Brand implements Serializable {
    private final String code;
    private final Image image;
    private final String name;

    /**
     * Parameter order is code, image, name, which differs from the order the fields are declared
     * in.
     */
    public Brand(String code, Image image, String name) {
        this.image = image;
        this.code = code;
        this.name = name;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
