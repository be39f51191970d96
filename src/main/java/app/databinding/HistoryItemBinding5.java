/*
 * Binds one history list header row from a HeaderWithButtonItem: the item's string resource
 * becomes the title text and its listener becomes the action button's click handler. setItem marks
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each of them requests a rebind.
 * executeBindings takes and clears the flags under the lock. It then applies both values whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

public class HistoryItemBinding5 extends HistoryItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout root;

    public HistoryItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the layout: slot 0 is the root, 1 the title text
        // and 2 the action button; this layout has no includes and no extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HistoryItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
        );
        // Each bound view's tag is cleared, and setRootTag then stores this binding on the root.
        this.titleText.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so the views are filled even before setItem is called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 still passes the 0x3 mask in
                // executeBindings, so a full pass re-reads the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the item variable id; any other id is left unset and reported back as false.
        if (7 == variableId) {
            setItem((HistoryListItem.HeaderWithButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(HistoryListItem.HeaderWithButtonItem item) {
        this.mViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setItem arriving during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int itemTextRes = 0;
        HistoryListItem.HeaderWithButtonItem item = this.mViewModel;
        android.view.View.OnClickListener itemListener = null;

        if (((dirtyFlags & 0x3L) != 0)) {

            // With a null item the defaults are applied: text resource 0 and a null click
            // listener.
            if (item != null) {
                // read item.textRes
                itemTextRes = item.textRes;
                // read item.listener
                itemListener = item.listener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(itemTextRes);
            this.actionButton.setOnClickListener(itemListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
