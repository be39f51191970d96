package app.coupon.list;

import app.databinding.TitleTextBinding;

import gk.l_2;

import java.util.List;

import tj.v_2;

import yb.a_2;

final class SortingBinder implements l_2 {
    final TitleTextBinding binding;
    final a_2<CouponListItem.SortingSectionItem> holder;

    SortingBinder(TitleTextBinding binding, a_2<CouponListItem.SortingSectionItem> holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * Payloads are ignored: every bind rewrites the title from the current sorting model's short
     * name.
     */
    public final void bind(List<? extends Object> it) {
        binding.text.setText(((CouponListItem.SortingSectionItem) holder.c()).getModel().getShortName());
    }

    @Override
    public Object invoke(Object payloads) {
        bind((List) payloads);
        return v_2.a;
    }
}
