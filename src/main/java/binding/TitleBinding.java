/*
 * Data binding for a layout with a single root view and one string variable, title. setVariable
 * routes the BR.title id to setTitle and returns false for any other id, so a caller can tell an
 * unknown variable from one that was set. setTitle only stores the string in the parent's field;
 * it neither touches the dirty flag nor requests a rebind, and executeBindings writes nothing to
 * the view, so the title is held here rather than displayed.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.BR;

public class TitleBinding extends AbstractTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1L;

    public TitleBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1,
                includes, viewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindings,
            View root, Object[] bindingComponents) {
        super(bindings, root, 0
                );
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
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            // A non-String value for this id fails the cast with a ClassCastException, while null
            // is stored as is.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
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

    public void setTitle(@Nullable String title) {
        this.title = title;
    }
}
