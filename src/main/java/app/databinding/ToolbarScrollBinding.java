/*
 * Concrete binding for a layout whose LinearLayout root holds an included toolbar layout and a
 * ScrollView. mapBindings fills a three-slot array with the root at 0, the toolbar binding at 1
 * and the view with ID root at 2. The private constructor casts each slot, registers the toolbar
 * as a contained binding and requests a first rebind. With no variables of its own,
 * executeBindings only clears its flag and rebinds the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.AbstractToolbarProgressBinding;
import com.fendanix.android.R;

public class ToolbarScrollBinding extends ScrollViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Layout index 0, the root, includes toolbar_actionbar, and that include's binding lands
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_actionbar"},
            new int[] {1},
            new int[] {R.layout.toolbar_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 2);
    }
    private final LinearLayout root;
    private final AbstractToolbarProgressBinding toolbar;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 0x1.
     */
    private  long dirtyFlags = -1L;

    public ToolbarScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the contained toolbar binding also counts, even when this binding's own
        // flag is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    private ToolbarScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[2]
        );

        this.toolbar = (AbstractToolbarProgressBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          // Accepts and ignores every variable ID, reporting each one as set.
          return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
