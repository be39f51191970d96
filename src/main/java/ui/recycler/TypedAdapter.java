/*
 * Base adapter for lists that mix view types. Each TypedItem's type becomes its view type, and
 * subclasses create the matching BaseViewHolder in onCreateViewHolder. Binding hands each item to
 * its holder. setItems replaces the whole list and refreshes every row.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class TypedAdapter<T extends TypedItem> extends RecyclerView.Adapter<TypedAdapter<T>.BaseViewHolder> {
    private final List<T> items = new ArrayList<>();

    public final void setItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TypedAdapter<T>.BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    /**
     * An inner class, so each holder shares the adapter's item type T. bind receives the item at
     * the holder's position.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public abstract void bind(T item);
    }
}
