/*
 * Abstract data binding for a history list text header. It holds the single title TextView, passed
 * in through the protected constructor, and a protected slot for the
 * HistoryListItem.TextHeaderItem that a subclass binds into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

public abstract class HistoryTextHeaderBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    protected HistoryListItem.TextHeaderItem mItem;

    protected HistoryTextHeaderBinding(Object _bindingComponent, View root, int localFieldCount, TextView title) {
        super(_bindingComponent, root, localFieldCount);
        this.titleText = title;
    }
}
