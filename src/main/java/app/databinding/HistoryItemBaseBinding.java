/*
 * Abstract data binding base for one history list row: a title and a subtitle text view, plus the
 * HistoryListItem that feeds them. The views are fixed by the subclass constructor and cannot be
 * replaced afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

public abstract class HistoryItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final TextView historySubtitle;

    protected HistoryListItem historyViewModel;

    protected HistoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView historyTitle, @NonNull TextView historySubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyTitle = historyTitle;
        this.historySubtitle = historySubtitle;
    }

}
