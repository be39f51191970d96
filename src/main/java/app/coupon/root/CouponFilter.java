/*
 * Lists the three coupon categories used as pager tabs. It also keeps an entries list that is
 * built once from values().
 */
package app.coupon.root;

public enum CouponFilter {
    ALL,
    EXPIRING,
    BOOKED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CouponFilter> getEntries() {
        return $ENTRIES;
    }
}
