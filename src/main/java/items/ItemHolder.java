package items;

import android.view.View;

import common.BaseViewHolder;

/**
 * A row that shows one item; position is the item's index in the list.
 */
public abstract class ItemHolder<T> extends BaseViewHolder<T> {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
