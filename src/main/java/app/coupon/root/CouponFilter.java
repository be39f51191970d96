package app.coupon.root;

/**
 * The order ALL, EXPIRING, BOOKED matches pager positions 0, 1 and 2 in CouponsPagerAdapter.
 */
public enum CouponFilter {
    ALL,
    EXPIRING,
    BOOKED;

    private static final ak.a_2 $ENTRIES = ak.b_2.a(values());

    public static ak.a_2<CouponFilter> getEntries() {
        return $ENTRIES;
    }
}
