/*
 * Binds a layout made of a frame container, a recycler view and an empty-state text, located
 * across an array of root views. It holds no variables and executeBindings only clears the dirty
 * bits, so the binding just finds and exposes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

public class EmptyRecyclerBinding extends ListBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public EmptyRecyclerBinding(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings scans every root in the array, and the first root is handed to the
        // superclass as the binding's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only marks the work done.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private EmptyRecyclerBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(
                bindingComponent,
                root[0],
                0,
                (TextView)bindings[2],
                (FrameLayout)bindings[0],
                (RecyclerView)bindings[1]);

        this.containerLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Slot 0 is the tagged container; slots 1 and 2 come from the recyclerView and empty ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.empty, 2);
    }
}
