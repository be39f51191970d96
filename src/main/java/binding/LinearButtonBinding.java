/*
 * Concrete data binding for a layout whose root is a LinearLayout holding a camera button. The
 * public constructor maps the view tree into an array, and the private one casts its slots into
 * the parent's fields. A single dirty flag drives the rebind cycle: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it. The layout
 * declares no variables or observable fields, so a binding pass writes nothing to the views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.BindingTagKeys;

public class LinearButtonBinding extends AbstractLinearButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The cameraButton id maps to slot 1 of the mapped array, and slot 0 is the root layout.
        viewsWithIds.put(BindingTagKeys.buttonId, 1);
    }

    /**
     * Starts with all bits set, so the binding reads as pending until the first executeBindings;
     * it is read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public LinearButtonBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // The 2 is the size of the mapped array: the root plus the cameraButton.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2,
                includes, viewsWithIds));
    }

    private LinearButtonBinding(DataBindingComponent bindings,
            View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (LinearLayout) bindingComponents[0]
                , (Button) bindingComponents[1]
                );
        // Clears the tag the root carried into mapping, before setRootTag attaches this binding to
        // the root.
        this.linearLayout.setTag(null);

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
