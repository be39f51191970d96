/*
 * Combines a coupon list and a page request result into a CouponsState stamped with the sort
 * option captured at construction. The view model builds one combiner per sort emission and uses
 * it as the combineLatest function.
 */
package app.coupon.root;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.result.Result;

import app.coupon.PageWindow;
import app.coupon.Coupon;
import app.coupon.CouponSort;

final class SortingCombiner extends Lambda implements Function2 {
    final CouponSort $option;

    SortingCombiner(CouponSort option) {
        super(2);
        this.$option = option;
    }

    public final CouponsState invoke(List<Coupon> couponList, Result<PageWindow> requestState) {
        Intrinsics.checkNotNull(couponList);
        Intrinsics.checkNotNull(requestState);
        CouponSort option = this.$option;
        Intrinsics.checkNotNullExpressionValue(option, "$option");
        return new CouponsState(couponList, requestState, option);
    }

    @Override
    public Object invoke(Object couponList, Object requestState) {
        return invoke((List) couponList, (Result) requestState);
    }
}
