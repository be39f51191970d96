/*
 * A RecyclerView adapter for a single layout and item type. Each view is inflated from layoutId
 * and turned into a holder by the supplied factory, and binding passes the item and its position
 * to that holder. Items live in an internal list that add, clear and replace change, each one
 * refreshing the whole list. When a click listener is given, each bind attaches a single-click
 * handler that reports the item at the bound position.
 */
package ui.recycler;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemHolder;

import items.ItemClickListener;

import app.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class HolderAdapter<T> extends RecyclerView.Adapter<ItemHolder<T>> {

    private final int layoutId;
    private final ItemClickListener<T> clickListener;
    private final Function1<View, ItemHolder<T>> holderFactory;
    private final List<T> items = new ArrayList<>();

    public HolderAdapter(
            int layoutId, Function1<? super View, ? extends ItemHolder<T>> holderFactory,
            ItemClickListener<T> clickListener, boolean hasStableIds) {
        Intrinsics.checkNotNullParameter(holderFactory, "holderFactory");
        this.layoutId = layoutId;
        this.holderFactory = (Function1<View, ItemHolder<T>>) holderFactory;
        this.clickListener = clickListener;

        setHasStableIds(hasStableIds);
    }

    /**
     * Bridge for Kotlin default arguments. Bit 4 of mask forces the listener to null and bit 8
     * forces hasStableIds to false, so mask 12 applies both defaults.
     */
    public HolderAdapter(int layoutId, Function1 holderFactory, ItemClickListener clickListener, boolean hasStableIds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(layoutId, holderFactory, (mask & 4) != 0 ? null : clickListener, (mask & 8) != 0 ? false : hasStableIds);
    }

    /**
     * Returns the backing list itself, so changes made through it are not followed by a
     * notification.
     */
    public final List<T> getItems() {
        return this.items;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void addItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and then adds, so only one notifyDataSetChanged fires, through addItems.
     */
    public final void replaceItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        addItems(items);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.holderFactory.invoke(ViewExtensionsKt.inflate(parent, this.layoutId, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder<T> holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(position), position);
        // The listener is fixed for the adapter's lifetime, so either every bound item gets a
        // click handler or none does.
        if (clickListener != null) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ViewExtensionsKt.setOnSingleClickListener(itemView, new Function1<View, Unit>() {
                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The position captured at bind time is looked up in the current list only
                    // when the click happens.
                    HolderAdapter.this.clickListener.onItemClick(HolderAdapter.this.getItems().get(position));
                }

                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
