package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that shows one item; position is the item's index in the adapter's list.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
