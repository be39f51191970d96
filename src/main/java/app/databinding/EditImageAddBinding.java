/*
 * Binding for a layout that declares no variables. The constructor maps only the root view, and
 * every binding pass just clears the dirty flags, since there is nothing to copy into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditImageAddBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings looks for no included layouts and no extra views
        // with ids, and the array it returns holds only the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Begins with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private  long dirtyFlags = -1L;

    public EditImageAddBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of one view; the private constructor expects the root at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
            // Assigns rather than ORs, because with no variables this one bit is the only state to
            // mark.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no variable to push into a view, so clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    private EditImageAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
