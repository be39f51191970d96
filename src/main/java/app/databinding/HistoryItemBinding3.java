/*
 * Base binding for a history row with title, icon, date and amount views, plus the network history
 * item that a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

public abstract class HistoryItemBinding3 extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;
    public final TextView date;
    public final TextView amount;

    protected HistoryItemBinding3(Object _bindingComponent, View root, int _localFieldCount, TextView title, ImageView icon, TextView date, TextView amount) {
        super(_bindingComponent, root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.date = date;
        this.amount = amount;
    }

    /**
     * Written by the setter in HistoryRowBinding and read back by its executeBindings.
     */
    protected HistoryListItem.NetworkItem item;

}
