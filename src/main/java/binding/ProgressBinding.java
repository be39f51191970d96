/*
 * Data binding for a layout whose root is itself a ProgressBar, exposed through the parent's
 * progressBar field. The public constructor maps just the root into a one-element array, and the
 * private one passes slot 0 upward. With no variables or observed fields, the only state is the
 * dirty flag, which invalidateAll sets before requesting a rebind and executeBindings resets to
 * zero, making hasPendingBindings false.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBinding extends AbstractProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ProgressBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1,
                includes, viewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindings,
            View root, Object[] bindingComponents) {
        // The 0 local field count registers no observable fields, and onFieldChange accordingly
        // reports no change.
        super(bindings, root, 0
                , (ProgressBar) bindingComponents[0]
                );
        this.progressBar.setTag(null);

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
