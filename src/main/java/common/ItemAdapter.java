/*
 * Shows a list of items, inflating one data-binding layout for each row. The adapter owns the item
 * list: setItems, add, addAll, remove and clear change it and send the matching notify call, so
 * RecyclerView redraws only what changed. onCreateViewHolder inflates a row and keeps its binding
 * on the root view. onBindViewHolder fetches that binding, sets the item on it and installs the
 * click listener, then calls bind so a subclass can finish the row before pending bindings run.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.helpers.DebouncedClickListener;

/**
 * A list adapter whose rows are one data-binding layout. Each row's binding gets its item as the
 * layout's "item" variable; subclasses fill in the rest in bind. With a listener, a tap on a
 * row reports its item (debounced when singleClick is set).
 */
public class ItemAdapter<T, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The data-binding id of a row layout's "item" variable. */
    protected static final int ITEM_VARIABLE = app.ids.BR.item;
    /** The cashout module's rows (cashout_history_detail_list_item) take their item as "handler". */
    protected static final int HANDLER_VARIABLE = app.ids.BR.handler;

    /**
     * getItems returns this list itself, and changes made through it send no notify call, so the
     * view stays stale until the next setItems or notify.
     */
    protected final List<T> items = new ArrayList<>();
    private final int layoutId;
    private final ItemListener<T> listener;
    private final boolean singleClick;

    public ItemAdapter(int layoutId) {
        this(layoutId, null, false);
    }

    public ItemAdapter(int layoutId, ItemListener<T> listener) {
        this(layoutId, listener, false);
    }

    public ItemAdapter(int layoutId, ItemListener<T> listener, boolean singleClick) {
        this.layoutId = layoutId;
        this.listener = listener;
        this.singleClick = singleClick;
    }

    public ItemAdapter(int layoutId, ItemListener<T> listener, boolean singleClick, boolean stableIds) {
        this(layoutId, listener, singleClick);
        setHasStableIds(stableIds);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(Collection<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * newItems must not be null, because items.addAll throws before any notify call. Adding three
     * items to a list of five notifies positions 5 to 7.
     */
    public void addAll(Collection<? extends T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Removes only the first element equal to item; an absent item leaves the list and the view
     * untouched.
     */
    public void remove(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView adds it itself. Inflating through
        // DataBindingUtil ties the binding to the root, so onBindViewHolder can find it again.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ItemViewHolder(binding.getRoot());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) {
            binding = DataBindingUtil.bind(holder.itemView);
        }
        // setVariable returns false when the layout declares no "item" variable, and only then is
        // the item tried as "handler".
        if (binding != null && !binding.setVariable(ITEM_VARIABLE, item)) {
            binding.setVariable(HANDLER_VARIABLE, item);
        }
        if (listener != null) {
            // Set on every bind because holders are reused: the lambda captures this position's
            // item and replaces the listener for whatever item the row showed before.
            View.OnClickListener click = v -> listener.onItemClick(item);
            if (singleClick) {
                DebouncedClickListener.setOnClickListener(holder.itemView, click);
            } else {
                holder.itemView.setOnClickListener(click);
            }
        }
        bind(item, (B) binding);
        if (binding != null) {
            // Runs the bindings now rather than on the next frame, so the row is measured with its
            // new data.
            binding.executePendingBindings();
        }
    }

    /** Binds what the layout's variables do not: nothing unless a subclass adds it. */
    protected void bind(T item, B binding) {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
