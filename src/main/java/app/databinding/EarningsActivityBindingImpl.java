/*
 * Concrete earnings-screen binding built from a fourteen-slot view array that mapBindings fills,
 * including the binding of an included toolbar layout. Invalidation, pending-binding checks and
 * execution all pass on to that toolbar binding, which keeps the two in step. The only expression
 * this binding applies is turning off nested scrolling on the recycler, which happens when
 * executeBindings runs after invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.EarningsActivity;

import java.util.List;

public class EarningsActivityBindingImpl extends EarningsActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside slot 1, the app bar, and its binding lands in slot 3 of the
        // array, typed by the toolbar_pin_with_progress layout.
        includes.setIncludes(
            1, new String[] {"toolbar_pin_with_progress"},
            new int[] {3}, new int[] {com.fendanix.android.R.layout.toolbar_pin_with_progress});
        viewIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 through 13; the constructor casts slots 0, 1 and 2 to the
        // coordinator, the app bar and the recycler.
        viewIds.put(com.fendanix.android.R.id.scrollView, 4);
        viewIds.put(com.fendanix.android.R.id.title, 5);
        viewIds.put(com.fendanix.android.R.id.tv1, 6);
        viewIds.put(com.fendanix.android.R.id.tv2, 7);
        viewIds.put(com.fendanix.android.R.id.tv3, 8);
        viewIds.put(com.fendanix.android.R.id.tv4, 9);
        viewIds.put(com.fendanix.android.R.id.tv5, 10);
        viewIds.put(com.fendanix.android.R.id.barrier, 11);
        viewIds.put(com.fendanix.android.R.id.column_1, 12);
        viewIds.put(com.fendanix.android.R.id.column_2, 13);
    }
    // views
    private final CoordinatorLayout coordinator;
    private final ToolbarPinWithProgressBinding toolbarBinding;

    public EarningsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private EarningsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.appBar.setTag(null);
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.toolbarBinding = (ToolbarPinWithProgressBinding) bindings[3];
        // Marks the toolbar binding as contained by this one, so its rebinds are driven through
        // this parent.
        setContainedBinding(this.toolbarBinding);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 triggers the nested-scrolling setup in executeBindings; the toolbar is
            // invalidated as well so both bindings refresh together.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted and cast to a bucket list; any other id returns false so
        // the caller knows it was not handled.
        if (8 == variableId) {
            setItems((java.util.List<com.fendanix.android.ui.EarningsActivity.EarningsBucket>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItems(List<EarningsActivity.EarningsBucket> items) {
        // Stores the list without setting a dirty bit or requesting a rebind; executeBindings does
        // not read it.
        this.items = items;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only when invalidateAll has set 0x2, so nested scrolling is turned off at the first
        // bind and after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                    RecyclerViewBindingAdapters.setNestedScrollingEnabled(this.recycler, false);
        }
        // Runs after this binding's own work, so the toolbar's pending changes apply in the same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
