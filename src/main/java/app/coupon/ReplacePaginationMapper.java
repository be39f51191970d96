/*
 * Reduces a coupons page from fetchNearbyCoupons to a PageWindow holding its pagination offset and
 * limit; the coupons themselves are dropped here.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ReplacePaginationMapper extends Lambda<PageWindow> implements Function1<CouponsPage, PageWindow> {
    public static final ReplacePaginationMapper instance = new ReplacePaginationMapper();

    ReplacePaginationMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PageWindow invoke(CouponsPage couponsPage) {
        return new PageWindow(couponsPage.pagination.offset, couponsPage.pagination.limit);
    }
}
