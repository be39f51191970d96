/*
 * Lists the merchant categories a receipt can be tagged with. Each constant carries the slug used
 * in JSON and in the path of the tag receipts request.
 */
package app.receipt;

public enum MerchantCategory {
    /**
     * Each SerializedName value equals its constant's slug, so name-based Gson mapping and slug
     * lookups agree.
     */
    @com.google.gson.annotations.SerializedName("supermarket_minimarket_pharmacies") SUPERMARKET("supermarket_minimarket_pharmacies"),
    @com.google.gson.annotations.SerializedName("restaurants") RESTAURANTS("restaurants"),
    @com.google.gson.annotations.SerializedName("apparel_clothing") APPAREL_CLOTHING("apparel_clothing"),
    @com.google.gson.annotations.SerializedName("petrol_transportation") PETROL_TRANSPORTATION("petrol_transportation"),
    @com.google.gson.annotations.SerializedName("electronics") ELECTRONICS("electronics"),
    @com.google.gson.annotations.SerializedName("others") OTHERS("others"),
    @com.google.gson.annotations.SerializedName("ecommerce") ECOMMERCE("ecommerce"),
    @com.google.gson.annotations.SerializedName("unknown") UNKNOWN("unknown");

    /**
     * Built once from values() when the enum loads, and returned unchanged by getEntries.
     */
    private static final kotlin.enums.EnumEntries<MerchantCategory> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String slug;

    MerchantCategory(String slug) {
        this.slug = slug;
    }

    public static kotlin.enums.EnumEntries<MerchantCategory> getEntries() {
        return $ENTRIES;
    }

    public final String getSlug() {
        return this.slug;
    }
}
