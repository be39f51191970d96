/*
 * Immutable, serializable snapshot of a provider: identity, images, texts, a flag, required input
 * fields, an optional expiry and the name of its catalog. CatalogMapper fills it from the JSON
 * provider. equals compares all eleven fields null-safely, and hashCode mixes them in the same
 * order with the usual multiplier of 31.
 */
package app.balance;

import app.json.FieldType;

import java.io.Serializable;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.model.Image;

import dates.DateTime;

public final class ProviderModel implements Serializable {


    private final long id;


    private final String name;


    private final Image image;


    private final Image adImage;


    private final String adUrl;


    private final boolean featured;


    /**
     * Stored as the reference passed in, so later changes to that set show through getFields and
     * change equals and hashCode.
     */
    private final Set<FieldType> fields;


    /**
     * Nullable; equals and hashCode both accept null here.
     */
    private final DateTime expireAt;


    private final String disclaimer;


    private final String termsAndConditions;


    /**
     * Null when the source provider had no catalog, as mapDenomination passes it.
     */
    private final String catalogName;


    public ProviderModel(long id, String name, Image image, Image adImage, String adUrl, boolean featured,
            Set<? extends FieldType> fields, DateTime expireAt, String disclaimer, String termsAndConditions,
            String catalogName) {
        super();
        this.id = id;
        this.name = name;
        this.image = image;
        this.adImage = adImage;
        this.adUrl = adUrl;
        this.featured = featured;
        this.fields = (Set<FieldType>) fields;
        this.expireAt = expireAt;
        this.disclaimer = disclaimer;
        this.termsAndConditions = termsAndConditions;
        this.catalogName = catalogName;
    }

    public final Image getAdImage() {
        return adImage;
    }

    public final String getAdUrl() {
        return adUrl;
    }

    public final String getCatalogName() {
        return catalogName;
    }

    public final String getDisclaimer() {
        return disclaimer;
    }

    public final DateTime getExpireAt() {
        return expireAt;
    }

    @Override()
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ProviderModel))
            return false;
        ProviderModel that = ((ProviderModel) (other));
        if (id != that.id)
            return false;
        if (!Intrinsics.areEqual(name, that.name))
            return false;
        if (!Intrinsics.areEqual(image, that.image))
            return false;
        if (!Intrinsics.areEqual(adImage, that.adImage))
            return false;
        if (!Intrinsics.areEqual(adUrl, that.adUrl))
            return false;
        if (featured != that.featured)
            return false;
        if (!Intrinsics.areEqual(fields, that.fields))
            return false;
        if (!Intrinsics.areEqual(expireAt, that.expireAt))
            return false;
        if (!Intrinsics.areEqual(disclaimer, that.disclaimer))
            return false;
        if (!Intrinsics.areEqual(termsAndConditions, that.termsAndConditions))
            return false;
        if (!Intrinsics.areEqual(catalogName, that.catalogName))
            return false;
        return true;
    }

    public final boolean isFeatured() {
        return featured;
    }

    public final Set<FieldType> getFields() {
        return fields;
    }

    public final long getId() {
        return id;
    }

    @Override()
    public int hashCode() {
        // name, image and fields are dereferenced without null checks, so they must be non-null
        // for hashing; the six other reference fields hash null as 0.
        int result = Long.hashCode(id);
        result = 31 * result + name.hashCode();
        result = 31 * result + image.hashCode();
        result = 31 * result + (adImage == null ? 0 : adImage.hashCode());
        result = 31 * result + (adUrl == null ? 0 : adUrl.hashCode());
        // true contributes 1 and false 0; two models differing only here differ in hash by 31^5
        // modulo 2^32, because five more fields are mixed in after it.
        result = 31 * result + (featured ? 1 : 0);
        result = 31 * result + fields.hashCode();
        result = 31 * result + (expireAt == null ? 0 : expireAt.hashCode());
        result = 31 * result + (disclaimer == null ? 0 : disclaimer.hashCode());
        result = 31 * result + (termsAndConditions == null ? 0 : termsAndConditions.hashCode());
        result = 31 * result + (catalogName == null ? 0 : catalogName.hashCode());
        return result;
    }

    public final Image getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final String getTermsAndConditions() {
        return termsAndConditions;
    }

    @Override()
    public java.lang.String toString() {
        // Every field is printed; null fields appear as "null" through string concatenation.
        return "ProviderModel(id=" + id + ", name=" + name + ", image=" + image + ", adImage=" + adImage
                + ", adUrl=" + adUrl + ", featured=" + featured + ", fields=" + fields + ", expireAt=" + expireAt
                + ", disclaimer=" + disclaimer + ", termsAndConditions=" + termsAndConditions + ", catalogName="
                + catalogName + ')';
    }
}
