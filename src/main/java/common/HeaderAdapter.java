/*
 * Every position is shifted by a header count of one when a factory is given and zero otherwise.
 * View type, binding and change notices all use that shift. Header rows get a plain holder from
 * the factory and are never bound. Item rows are cast to VH and bound with the item and its index
 * in items.
 */
package common;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter of items with an optional header row on top, made by a HeaderFactory. Item rows
 * come from createViewHolder; getItemIndex turns an adapter position into an index in items.
 */
public abstract class HeaderAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    /** Builds the header's view in the list. */
    public interface HeaderFactory {
        View create(ViewGroup parent);
    }

    protected final List<T> items = new ArrayList<>();
    private final HeaderFactory headerFactory;

    /** A null factory gives a list without header. */
    public HeaderAdapter(HeaderFactory headerFactory) {
        this.headerFactory = headerFactory;
    }

    protected abstract VH createViewHolder(ViewGroup parent);

    private int headerCount() {
        return headerFactory != null ? 1 : 0;
    }

    protected final boolean isHeader(int position) {
        return position < headerCount();
    }

    protected final int getItemIndex(int position) {
        return position - headerCount();
    }

    public List<T> getItems() {
        // The live list is returned; changes made through it need a notify call to reach the view.
        return items;
    }

    public void setItems(Collection<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItems(Collection<? extends T> newItems) {
        // Taken before addAll: with a header and 3 items, the new rows start at position 4.
        // newItems must not be null here.
        int start = items.size() + headerCount();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view. This
            // view type only occurs when a factory exists.
            return new RecyclerView.ViewHolder(headerFactory.create(parent)) {
            };
        }
        return createViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // With a header, position 1 gives index 0.
            int index = getItemIndex(position);
            ((VH) holder).bind(items.get(index), index);
        }
    }
}
