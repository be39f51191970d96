/*
 * Recycler adapter for ProviderDenomination rows. It passes the card item layout id,
 * ViewHolderFactory.INSTANCE and the given ItemClickListener to HolderAdapter, and the factory
 * builds a ResultViewHolder for each row.
 */
package app.search;

import res.DataBindingIds;

import app.balance.ProviderDenomination;

import items.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import ui.recycler.HolderAdapter;

public final class ResultAdapterDelegate extends HolderAdapter<ProviderDenomination> {
  public ResultAdapterDelegate(ItemClickListener<ProviderDenomination> callback) {
    super(DataBindingIds.cardItemLayout, ViewHolderFactory.INSTANCE, callback, false, 8, null);
    Intrinsics.checkNotNullParameter(callback, "callback");
  }
}
