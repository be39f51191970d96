package app.coupon.list;

import android.view.View;

import app.coupon.Coupon;

import gk.l_2;

import handler.JobHandler;

import tj.v_2;

import yb.a_2;

final class ItemClickListener implements l_2 {
    final JobHandler<Coupon> callback;
    final a_2<CouponListItem.CouponItem> holder;

    ItemClickListener(JobHandler<Coupon> callback, a_2<CouponListItem.CouponItem> holder) {
        this.callback = callback;
        this.holder = holder;
    }

    public final void onClick(View it) {
        // Fires for every coupon, booked or not, unlike the add control, which skips booked ones.
        callback.handle(((CouponListItem.CouponItem) holder.c()).getCoupon());
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return v_2.a;
    }
}
