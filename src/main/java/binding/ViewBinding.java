/*
 * Concrete ContentBinding for a layout whose only mapped view is its root, held privately and not
 * read after construction. mapBindings with size 1 and no includes or id map returns just that
 * root. The class declares no variables, so executeBindings only resets the dirty flag that
 * invalidateAll set in the constructor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1L;

    public ViewBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1,
                includes, viewsWithIds));
    }

    private ViewBinding(DataBindingComponent bindings,
            View root, Object[] bindingComponents) {
        super(bindings, root, 0
                );
        // Slot 0 of the mapped array is the root view.
        this.mboundView0 = (View) bindingComponents[0];
        this.mboundView0.setTag(null);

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
        // The flag is set under the lock that hasPendingBindings and executeBindings also take;
        // requestRebind then schedules the pass that calls executeBindings.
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
