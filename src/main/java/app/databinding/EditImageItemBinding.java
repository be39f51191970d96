/*
 * Binds one image row. setItem stores the item, marks bit 0x1 dirty and requests a rebind, while
 * invalidateAll marks bit 0x2 instead. The next executeBindings takes the flags under the lock
 * and, if either bit is set and the item has a uri, hands the ImageView and that uri to
 * ImageBindingAdapter.loadWithScale.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.ItemAdapter;

public class EditImageItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ImageView image;
    /**
     * Read by executeBindings outside the lock; it may be null, and then nothing is loaded.
     */
    private ItemAdapter.ImageItem mItem;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long dirtyFlags = -1L;

    public EditImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public void setItem(final ItemAdapter.ImageItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable accepts, so listeners on that property hear of the
        // change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so a setItem arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Uri itemUri = null;
        ItemAdapter.ImageItem item = mItem;

        // The mask 0x3 covers both setItem's bit and invalidateAll's bit. Example: just after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the uri is read if an item is
        // already set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemUri = item.uri;
                }
        }
        // With a null item or null uri there is no load call, so the ImageView keeps whatever it
        // showed before.
        if ((dirtyFlags & 0x3L) != 0 && itemUri != null) {
            ImageBindingAdapter.loadWithScale(this.image, itemUri);
        }
    }

    private EditImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // The root of this layout is the ImageView itself, found at index 0.
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is handled; the cast throws ClassCastException for a value of the wrong type,
        // and any other id returns false.
        if (7 == variableId) {
            setItem((ItemAdapter.ImageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
