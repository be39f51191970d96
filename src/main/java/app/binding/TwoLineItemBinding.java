/*
 * Data binding that shows an ExtraItem in a single TwoLineTextView, with its title on the first
 * line and its brand on the second. setItem stores the item and marks dirty bit 0x1.
 * executeBindings snapshots and clears the flags under a lock and, when either bit of 0x3 is set,
 * writes both lines.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import extras.ExtraItem;
import app.ids.BR;

import com.fendanix.android.ui.widget.TwoLineTextView;

public class TwoLineItemBinding extends BaseItemBinding  {

    /**
     * With no includes and no ID-only views, mapBindings finds the single view by its binding tag
     * at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =null;
    private static final SparseIntArray VIEW_IDS =null;
    // views
    private final TwoLineTextView textView;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then resets it to 0x2 to
     * force the first full bind.
     */
    private long dirtyFlags = -1;

    public TwoLineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private TwoLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TwoLineTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item is registered under BR.handler. Calling setVariable with that ID and a value
        // that is not an ExtraItem throws ClassCastException on the cast.
        if (BR.handler == variableId) {
            setItem((ExtraItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable ExtraItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String brand = null;
        ExtraItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both lines are set to null rather than
                // keeping their old text.
                if (item != null) {
                    // read item.brand
                    brand = item.brand;
                    // read item.title
                    title = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setText1(title);
            this.textView.setText2(brand);
        }
    }

}
