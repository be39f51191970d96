/*
 * Positions index straight into the two lists held from construction, so these lists are read as
 * they stand whenever DiffUtil calls back.
 */
package common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * DiffUtil callback over two lists: subclasses say which items are the same item, and equals()
 * says whether its contents are unchanged.
 */
public abstract class DiffCallback<T> extends DiffUtil.Callback {
    private final List<T> oldItems;
    private final List<T> newItems;

    public DiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Decides identity only; whether the contents match is left to equals in areContentsTheSame.
     */
    protected abstract boolean areItemsSame(T first, T second);

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T first = oldItems.get(oldItemPosition);
        T second = newItems.get(newItemPosition);
        // Two nulls count as unchanged, and a null against an item counts as changed; otherwise
        // the old item's equals decides.
        return first == null ? second == null : first.equals(second);
    }
}
