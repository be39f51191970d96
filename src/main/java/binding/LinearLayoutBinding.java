/*
 * Data binding for a layout that is a single LinearLayout with no ids, includes or variables.
 * mapBindings returns a one-slot array whose slot 0 is the root, which is kept privately rather
 * than exposed. Construction tags the root and calls invalidateAll, so a rebind is requested at
 * once; executeBindings then only clears the dirty flag, because there are no expressions to
 * evaluate.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends AbstractBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LinearLayoutBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // The 1 is the array size: only the root is mapped, and the null viewsWithIds means no
        // other view is collected.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1,
                includes, viewsWithIds));
    }

    private LinearLayoutBinding(DataBindingComponent bindings,
            View root, Object[] bindingComponents) {
        super(bindings, root, 0
                );
        this.mboundView0 = (LinearLayout) bindingComponents[0];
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
