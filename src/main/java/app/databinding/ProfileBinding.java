/*
 * Binds a profile screen's loading flag to the visibility of its title text and its list, and
 * drives an included toolbar binding as a child. setLoading sets bit 0x2, a toolbar change sets
 * 0x1, and invalidateAll sets 0x4 and also invalidates the toolbar. executeBindings applies the
 * loading flag when 0x2 or 0x4 is set, then always runs the toolbar's pending bindings, so the
 * child is refreshed with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

import binding.AbstractToolbarProgressBinding;

public class ProfileBinding extends BaseProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include table has one entry per binding slot, which is 5. In slot 0, the root layout
        // includes a layout tagged toolbar_actionbar, and that layout's binding goes into slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_actionbar"}, new int[]{3},
                new int[]{R.layout.toolbar_actionbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The add_new_1 view is found by id and placed in slot 4, which becomes the button. It is
        // not located by a tag, so its tag is not cleared below.
        VIEWS_WITH_IDS.put(R.id.add_new_1, 4);
    }

    // Dirty bits: 1 = toolbar, 2 = loading, 4 = rebind all.
    private long dirtyFlags = -1;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the toolbar binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
                , (AbstractToolbarProgressBinding) bindings[3]
        );
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        // Makes the toolbar a contained binding, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings runs it too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((AbstractToolbarProgressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(AbstractToolbarProgressBinding toolbar, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the toolbar bit; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean flagLoading = false;
        boolean flagLoading1Value = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;

        // 0x6 is loading plus rebind-all, so the toolbar bit 0x1 on its own leaves these views
        // alone. With loading null, flagLoading is false, so titleText gets toVisibility(false)
        // and recyclerView gets toVisibility(true); the two views always get opposite flags.
        long bitLoading = dirtyFlags & 0x6L;
        if (bitLoading != 0) {

            flagLoading = ViewDataBinding.safeUnbox(loading);
            flagLoading1Value = ViewDataBinding.safeUnbox(!flagLoading);
        }
        if (bitLoading != 0) {

            this.titleText.setVisibility(BindingUtils.toVisibility(flagLoading));
            this.recyclerView.setVisibility(BindingUtils.toVisibility(flagLoading1Value));
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
