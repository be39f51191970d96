/*
 * Binds two nullable Boolean flags to the visibility of views in a layout that has several root
 * views. A setter stores its flag, sets its dirty bit and requests a rebind. executeBindings takes
 * and clears the flags under the lock and updates only the views whose bit, or the rebind-all bit,
 * is set. firstVisible controls iconImage and secondVisible controls the constraint Group, while
 * titleText and subtitleText are held but not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupBinding extends BaseGroupBinding {

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    // Dirty bits: 1 = firstVisible, 2 = secondVisible, 4 = rebind all.
    private long dirtyFlags = -1;

    /**
     * The layout has multiple roots, so mapBindings scans the whole array; root[0] is the one
     * passed to the superclass as the root.
     */
    public GroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private GroupBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The slots come from binding tags: 0 icon, 1 title, 2 subtitle and 3 group. No view is
        // found by id because VIEWS_WITH_IDS is null.
        super(bindingComponent, root[0], 0
                , (Group) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[0]
                , (TextView) bindings[2]
        );
        this.group.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (10 == variableId) {
            setFirstVisible((Boolean) variable);
        } else if (18 == variableId) {
            setSecondVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstVisible(@Nullable Boolean firstVisible) {
        this.firstVisible = firstVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSecondVisible(@Nullable Boolean secondVisible) {
        this.secondVisible = secondVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean flagFirst = false;
        boolean flagSecond = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean firstVisible = this.firstVisible;
        java.lang.Boolean secondVisible = this.secondVisible;

        // 0x5 is firstVisible plus rebind-all, and 0x6 is secondVisible plus rebind-all. After
        // setSecondVisible(null) the flags are 0x2, so only the group is updated, with null
        // unboxed to false.
        long bitFirst = dirtyFlags & 0x5L;
        if (bitFirst != 0) {


            flagFirst = ViewDataBinding.safeUnbox(firstVisible);
        }
        long bitSecond = dirtyFlags & 0x6L;

        if (bitSecond != 0) {

            flagSecond = ViewDataBinding.safeUnbox(secondVisible);
        }
        if (bitSecond != 0) {

            this.group.setVisibility(BindingUtils.toVisibility(flagSecond));
        }
        if (bitFirst != 0) {

            this.iconImage.setVisibility(BindingUtils.toVisibility(flagFirst));
        }
    }
}
