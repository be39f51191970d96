/*
 * Binds one history list row to a HistoryListItem. The title comes from the item's kind, the
 * subtitle reads "ID: " followed by the item id, and the item itself becomes the row's click
 * listener. setItem or setVariable records the item and a dirty bit, and executeBindings later
 * applies all three updates together. No observables are registered, so changes inside an item
 * show up only after setItem or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HistoryItemBinding extends HistoryItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout root;
    // Pending change bits; starts with all bits set so the first pass binds everything.
    private long dirtyFlags = -1L;

    public HistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills 3 slots: 0 the root row, and 1 and 2 the two text views; sViewsWithIds
        // is null, so no extra views are added by id.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    public void setItem(@Nullable HistoryListItem item) {
        this.historyViewModel = item;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        // Id 7 is the variable id that setVariable accepts.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 marks a new item; executeBindings tests their
            // union 0x3, so either one refreshes the whole row.
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        HistoryListItem item = historyViewModel;
        boolean itemIdNull = false;
        Object item_id = null;
        int title = 0;

        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                item_id = item.itemId;
                // With a null item, item_id stays null and title stays 0.
                title = item.kind;
            }

            itemIdNull = item_id == null;
            if ((dirtyFlags & 0x3) != 0) {
                if (itemIdNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }

        CharSequence subtitleTextFormat = null;
        if ((dirtyFlags & 0x3) != 0) {
            if (itemIdNull) {
                // Worked case: itemId 42 gives "ID: 42", while a null id or null item gives "ID: "
                // rather than "ID: null".
                item_id = "";
            }

            subtitleTextFormat = "ID: " + String.valueOf(((Object) item_id));
        }

        if ((dirtyFlags & 0x3) != 0) {
            // The item handles clicks on the row itself; a null item leaves the row with no click
            // listener.
            this.root.setOnClickListener(item);
            this.historyTitle.setText(title);
            TextViewBindingAdapter.setText(this.historySubtitle, subtitleTextFormat);
        }
    }


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 2 is passed before slot 1, because the base constructor's parameter order differs
        // from the slot order.
        super(bindingComponent, rootView, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.historyTitle.setTag(null);
        this.historySubtitle.setTag(null);
        this.setRootTag(rootView);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Any other id returns false; a value that is not a HistoryListItem throws
        // ClassCastException.
        if (7 == variableId) {
            this.setItem((HistoryListItem) value);
        } else {
            handled = false;
        }

        return handled;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean retVal;
        switch (localFieldId) {
            default:
                retVal = false;
        }

        return retVal;
    }
}
