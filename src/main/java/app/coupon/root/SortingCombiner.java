package app.coupon.root;

import gk.p_2;

import hk.m_2;
import hk.n_2;

import java.util.List;

import app.result.Result;

import app.coupon.PageWindow;
import app.coupon.Coupon;
import app.coupon.CouponSort;

/**
 * Builds a CouponsState and stamps it with the sort captured when this inner stream was created,
 * not the view model's current field.
 */
final class SortingCombiner extends n_2 implements p_2 {
    final CouponSort $option;

    SortingCombiner(CouponSort option) {
        super(2);
        this.$option = option;
    }

    public final CouponsState invoke(List<Coupon> couponList, Result<PageWindow> requestState) {
        m_2.c(couponList);
        m_2.c(requestState);
        CouponSort option = this.$option;
        m_2.e(option, "$option");
        return new CouponsState(couponList, requestState, option);
    }

    @Override
    public Object invoke(Object couponList, Object requestState) {
        return invoke((List) couponList, (Result) requestState);
    }
}
