/*
 * Data binding for a layout with a Toolbar at its root and a ProgressBar found by id. The static
 * block registers the progress bar's id at slot 1, so mapBindings fills a two-element array with
 * the root at slot 0 and the bar at slot 1. The private constructor casts those slots into the
 * parent's fields. The dirty flag follows the usual cycle: it is pending from construction until
 * executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.BindingTagKeys;

public class ToolbarProgressBinding extends AbstractToolbarProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // If no view in the tree carries this id, slot 1 stays null and the parent receives a null
        // progressBar.
        viewsWithIds.put(BindingTagKeys.progressBarId, 1);
    }

    private long mDirtyFlags = -1L;

    public ToolbarProgressBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2,
                includes, viewsWithIds));
    }

    private ToolbarProgressBinding(DataBindingComponent bindings,
            View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (Toolbar) bindingComponents[0]
                , (ProgressBar) bindingComponents[1]
                );
        // Clears the root's mapping tag before setRootTag attaches this binding to the root.
        this.toolbar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
