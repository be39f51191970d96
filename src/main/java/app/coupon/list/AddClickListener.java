package app.coupon.list;

import android.view.View;

import app.coupon.Coupon;

import gk.l_2;

import handler.JobHandler;

import tj.v_2;

import yb.a_2;

final class AddClickListener implements l_2 {
    final a_2<CouponListItem.CouponItem> holder;
    final JobHandler<Coupon> callback;

    AddClickListener(a_2<CouponListItem.CouponItem> holder, JobHandler<Coupon> callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public final void onClick(View it) {
        // Clicks are ignored once the coupon has a booking, so a booked coupon cannot be added
        // again from the row.
        if (!((CouponListItem.CouponItem) holder.c()).getCoupon().hasBooking()) {
            callback.handle(((CouponListItem.CouponItem) holder.c()).getCoupon());
        }
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return v_2.a;
    }
}
