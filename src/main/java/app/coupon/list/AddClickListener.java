/*
 * Forwards a tap on a coupon row's status area to the add callback, but only while the coupon
 * bound to the holder has no booking. The invoke method adapts the Kotlin one-argument function
 * shape used by the click helper to onClick.
 */
package app.coupon.list;

import android.view.View;

import app.coupon.Coupon;

import kotlin.jvm.functions.Function1;

import handler.JobHandler;

import kotlin.Unit;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

final class AddClickListener implements Function1 {
    final AdapterDelegateViewHolder<CouponListItem.CouponItem> holder;
    final JobHandler<Coupon> callback;

    AddClickListener(AdapterDelegateViewHolder<CouponListItem.CouponItem> holder, JobHandler<Coupon> callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public final void onClick(View it) {
        // The item is read from the holder at tap time, so a recycled row reports the coupon it
        // shows now; booked coupons, whose status view is marked selected by the binder, are
        // ignored.
        if (!holder.getItem().getCoupon().hasBooking()) {
            callback.handle(holder.getItem().getCoupon());
        }
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
