package app.search;

import android.view.View;

import app.balance.ProviderDenomination;

import d7.ItemViewHolder;

import gk.Function1;

import kotlin.jvm.internal.Intrinsics;
import hk.Lambda;

/**
 * Has no state, so the single INSTANCE serves every adapter. Each call wraps an inflated row view
 * in a new ResultViewHolder.
 */
final class ViewHolderFactory extends Lambda<ItemViewHolder<ProviderDenomination>> implements Function1<View, ItemViewHolder<ProviderDenomination>> {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    ViewHolderFactory() {
        super(1);
    }

    @Override
    public final ItemViewHolder<ProviderDenomination> invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResultViewHolder(it);
    }
}
