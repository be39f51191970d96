/*
 * Side step of fetchCoupons that stores each received page into the cart's used list.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PageItemsAppender extends Lambda<Unit> implements Function1<CouponsPage, Unit> {
    final CouponRepository this$0;
    final int $page;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CouponsPage couponsPage) {
        savePage(couponsPage);
        return Unit.INSTANCE;
    }

    public final void savePage(CouponsPage couponsPage) {
        // Only page 1 clears. Any other page number, 0 included, is added onto what the list
        // already holds.
        if (this.$page == 1) {
            CouponRepository.getCouponCache(this.this$0).clearUsedCoupons();
        }
        CouponRepository.getCouponCache(this.this$0).addUsedCoupons(couponsPage.getItems());
    }

    PageItemsAppender(int page, CouponRepository couponRepository) {
        super(1);
        this.$page = page;
        this.this$0 = couponRepository;
    }
}
