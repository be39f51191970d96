/*
 * Immutable, serializable description of one cashout provider. It holds identity, catalog, minimum
 * amount and availability, display text and images, the set of field types a cashout needs, a list
 * of Product denominations and an expiry time. CatalogItemAdapter builds it from JSON.
 * ProvidersResult pages carry lists of these.
 */
package app.json;

import dates.DateTime;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import app.model.Image;

public final class Provider implements Serializable {
    private final long id;
    private final String name;
    private final Catalog catalog;
    /**
     * minimumAmount is a whole-number long, while CashoutAmount holds double values.
     */
    private final long minimumAmount;
    private final boolean available;
    private final String terms;
    private final String description;
    private final Image icon;
    private final Set<FieldType> fields;
    private final List<Product> denominations;
    private final DateTime expiresAt;
    private final String disclaimer;
    private final Image image;

    /**
     * The expire_at argument is stored as expiresAt. fields is narrowed to Set<FieldType> by an
     * unchecked cast of the same set instance. Collections are kept as passed, not copied.
     */
    public Provider(long id, String name, Catalog catalog, long minimumAmount, boolean available, String terms, String description, Image icon, Set<? extends FieldType> fields, List<Product> denominations, DateTime expire_at, String disclaimer, Image image) {
        this.id = id;
        this.name = name;
        this.catalog = catalog;
        this.minimumAmount = minimumAmount;
        this.available = available;
        this.terms = terms;
        this.description = description;
        this.icon = icon;
        this.fields = (Set<FieldType>) fields;
        this.denominations = denominations;
        this.expiresAt = expire_at;
        this.disclaimer = disclaimer;
        this.image = image;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Catalog getCatalog() {
        return this.catalog;
    }

    public final long getMinimumAmount() {
        return this.minimumAmount;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Image getIcon() {
        return this.icon;
    }

    /**
     * Exposes the fields set under a different name. It lists the FieldType values the provider
     * needs.
     */
    public final Set<FieldType> getRequiredFields() {
        return this.fields;
    }

    /**
     * Denominations are Product groups, each with its own Variant list.
     */
    public final List<Product> getDenominations() {
        return this.denominations;
    }

    public final DateTime getExpiresAt() {
        return this.expiresAt;
    }

    public final String getDisclaimer() {
        return this.disclaimer;
    }

    public final Image getImage() {
        return this.image;
    }
}
