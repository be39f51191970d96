/*
 * Binds a RelativeLayout holding three ImageViews and three divider Views. The layout has no data
 * variables, so the class only maps the views and tracks a single dirty bit. executeBindings has
 * nothing to write and just clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

public class DividerLayoutBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slot indexes in the bindings array built by mapBindings. Slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.fendanix.android.R.id.divider_top, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(com.fendanix.android.R.id.divider_left, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(com.fendanix.android.R.id.divider_right, 6);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public DividerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DividerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the divider Views first (slots 4, 6, 2), then the ImageViews (slots
        // 3, 5, 1). Slot order therefore differs from argument order.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It stays set until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
