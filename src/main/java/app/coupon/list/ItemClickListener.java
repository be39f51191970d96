/*
 * Sends the coupon of a tapped row to the click callback, with invoke bridging the Kotlin function
 * shape to onClick. Unlike the add listener, it fires whether or not the coupon has a booking.
 */
package app.coupon.list;

import android.view.View;

import app.coupon.Coupon;

import kotlin.jvm.functions.Function1;

import handler.JobHandler;

import kotlin.Unit;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

final class ItemClickListener implements Function1 {
    final JobHandler<Coupon> callback;
    final AdapterDelegateViewHolder<CouponListItem.CouponItem> holder;

    ItemClickListener(JobHandler<Coupon> callback, AdapterDelegateViewHolder<CouponListItem.CouponItem> holder) {
        this.callback = callback;
        this.holder = holder;
    }

    public final void onClick(View it) {
        // The holder's item is read at tap time, so a recycled row reports the coupon it currently
        // displays.
        callback.handle(holder.getItem().getCoupon());
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
