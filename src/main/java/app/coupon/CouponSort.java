/*
 * Sort options, each pairing a field name with a direction of asc or desc. The COUPON_ values name
 * the fields name, start_date and end_date. The BOOKING_ values name coupon.name and booked_at.
 */
package app.coupon;

public enum CouponSort
{
    COUPON_NAME_ASC("name", "asc"), 
    COUPON_NAME_DESC("name", "desc"), 
    COUPON_START_DATE_ASC("start_date", "asc"), 
    COUPON_START_DATE_DESC("start_date", "desc"), 
    COUPON_EXPIRY_DATE_ASC("end_date", "asc"), 
    COUPON_EXPIRY_DATE_DESC("end_date", "desc"), 
    BOOKING_NAME_ASC("coupon.name", "asc"), 
    BOOKING_NAME_DESC("coupon.name", "desc"), 
    BOOKING_BOOK_DATE_ASC("booked_at", "asc"), 
    BOOKING_BOOK_DATE_DESC("booked_at", "desc");
    
    private static final kotlin.enums.EnumEntries<CouponSort> entries;
    private final String sort;
    private final String type;
    
    static {
        // Built once when the class loads, from values() through Kotlin's enumEntries, giving a
        // read-only list in declaration order.
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
    
    private CouponSort(final String sort, final String type) {
        this.sort = sort;
        this.type = type;
    }
    
    public static kotlin.enums.EnumEntries<CouponSort> getEntries() {
        return CouponSort.entries;
    }
    
    public final String getSort() {
        return this.sort;
    }
    
    public final String getType() {
        return this.type;
    }
}
