/*
 * Immutable, serializable group with an id, a name and a list of Variant. Provider uses a list of
 * these as its denominations, and ProductGroupAdapter handles its JSON form.
 */
package app.json;

import java.io.Serializable;
import java.util.List;

public final class Product implements Serializable {
    private final long id;
    private final String name;
    private final List<Variant> variants;

    /**
     * variants is stored as passed, without a copy.
     */
    public Product(long id, String name, List<Variant> variants) {
        this.id = id;
        this.name = name;
        this.variants = variants;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Variant> getVariants() {
        return this.variants;
    }
}
