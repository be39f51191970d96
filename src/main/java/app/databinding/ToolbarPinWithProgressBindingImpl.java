/*
 * Implements the toolbar binding, which has no variables or observables of its own. The root
 * Toolbar sits at slot 0 and the included toolbar_progressbar binding at slot 1. Its only work is
 * forwarding: invalidateAll and hasPendingBindings also consult the included progress binding, and
 * executeBindings clears its single dirty bit and then executes that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.AbstractProgressBinding;
import com.fendanix.android.R;

public class ToolbarPinWithProgressBindingImpl extends ToolbarPinWithProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 is the root, which includes toolbar_progressbar at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_progressbar"},
            new int[] {1},
            new int[] { R.layout.toolbar_progressbar});
        // No view is collected by id alone, so the id table is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AbstractProgressBinding toolbarProgress;

    private long dirtyFlags = -1L;
    public ToolbarPinWithProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarPinWithProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is registered and onFieldChange below has no cases
        // to handle.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            );
        this.toolbarProgress = (AbstractProgressBinding) bindings[1];
        setContainedBinding(this.toolbarProgress);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it marks a full refresh until the next
                // pass clears it.
                dirtyFlags = 0x1L;
        }
        toolbarProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions of its own to evaluate, so the flags are simply cleared before
        // the child runs.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarProgress);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
