/*
 * Concrete data binding for the ad container layout: it maps the root FrameLayout and two children
 * with ids into an array and passes the text and selector entries to the base class. It declares
 * no variables and observes no fields, so setVariable accepts every id, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag. The flag therefore only affects
 * hasPendingBindings and the rebind request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

public class AdContainerBinding extends AdContainerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout root;
    // Pending change bits; starts with all bits set so the first pass binds everything.
    private long dirtyFlags = -1L;

    public AdContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings walks the view tree into 3 slots: slot 0 is the root, and slots 1 and 2 are
        // the views registered in sViewsWithIds.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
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
            // Assigns rather than ORs, collapsing any pending bits into one flag before requesting
            // a rebind; from the constructor this also replaces the initial -1.
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0x0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices read in the private constructor: slot 1
        // becomes the TextView and slot 2 the selector view.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(com.fendanix.android.R.id.selector, 2);
    }

    private AdContainerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (View) bindings[2], (TextView) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root
        // view.
        this.root.setTag(null);
        this.setRootTag(rootView);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id, so a caller setting a variable is never told it was rejected,
        // even though the value is discarded.
        return true;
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
