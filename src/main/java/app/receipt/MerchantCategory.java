package app.receipt;

public enum MerchantCategory {
    /**
     * Each annotation value and slug must stay identical. The slug is matched by
     * CategoryDeserializer and sent as the path segment of receipts/tag/{slug}.
     */
    @za.c_2("supermarket_minimarket_pharmacies") SUPERMARKET("supermarket_minimarket_pharmacies"),
    @za.c_2("restaurants") RESTAURANTS("restaurants"),
    @za.c_2("apparel_clothing") APPAREL_CLOTHING("apparel_clothing"),
    @za.c_2("petrol_transportation") PETROL_TRANSPORTATION("petrol_transportation"),
    @za.c_2("electronics") ELECTRONICS("electronics"),
    @za.c_2("others") OTHERS("others"),
    @za.c_2("ecommerce") ECOMMERCE("ecommerce"),
    @za.c_2("unknown") UNKNOWN("unknown");

    /**
     * Built once from values(), so it lists constants in declaration order.
     */
    private static final ak.a_2<MerchantCategory> $ENTRIES = ak.b_2.a(values());

    private final String slug;

    MerchantCategory(String slug) {
        this.slug = slug;
    }

    public static ak.a_2<MerchantCategory> getEntries() {
        return $ENTRIES;
    }

    public final String getSlug() {
        return this.slug;
    }
}
