/*
 * Binds the sorting header row by writing its model's short name into the title text. The delegate
 * calls invoke on every bind, and the payload list is ignored, so each bind rewrites the text.
 */
package app.coupon.list;

import app.databinding.TitleTextBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

final class SortingBinder implements Function1 {
    final TitleTextBinding binding;
    final AdapterDelegateViewHolder<CouponListItem.SortingSectionItem> holder;

    SortingBinder(TitleTextBinding binding, AdapterDelegateViewHolder<CouponListItem.SortingSectionItem> holder) {
        this.binding = binding;
        this.holder = holder;
    }

    public final void bind(List<? extends Object> it) {
        binding.text.setText(holder.getItem().getModel().getShortName());
    }

    @Override
    public Object invoke(Object payloads) {
        bind((List) payloads);
        return Unit.INSTANCE;
    }
}
