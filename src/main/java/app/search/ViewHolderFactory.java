/*
 * Stateless function that turns an inflated row view into a ResultViewHolder. Its single INSTANCE
 * is what ResultAdapterDelegate passes to HolderAdapter for creating holders.
 */
package app.search;

import android.view.View;

import app.balance.ProviderDenomination;

import items.ItemHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewHolderFactory extends Lambda<ItemHolder<ProviderDenomination>> implements Function1<View, ItemHolder<ProviderDenomination>> {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    ViewHolderFactory() {
        super(1);
    }

    @Override
    public final ItemHolder<ProviderDenomination> invoke(View it) {
        // Throws for a null view before any holder is built.
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResultViewHolder(it);
    }
}
