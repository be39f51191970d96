/*
 * Concrete data binding that shows or hides a timer group from a single Boolean variable, for a
 * layout with several root views rather than one. setVisible or setVariable stores the flag and
 * marks it dirty. executeBindings then unboxes the flag and sets the group's visibility through
 * BindingUtils.toVisibility. The text, icon and button views are mapped and passed to the base
 * class but are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleVisibilityBinding extends TimerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Pending change bits; starts with all bits set so the first pass binds everything.
    private long dirtyFlags = -1L;

    public ToggleVisibilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] rootViews) {
        // mapBindings walks all root views together into 4 slots: 0 the icon, 1 the text, 2 the
        // button and 3 the group, matching the casts in the private constructor.
        this(bindingComponent, rootViews, mapBindings(bindingComponent, rootViews, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVisible(@Nullable Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        // Uses the same variable id 18 that setVariable dispatches on.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 means the flag changed; both fall under the
            // 0x3 mask, so either refreshes the group's visibility.
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        Boolean visibleFlag = this.visibleFlag;
        boolean safeUnboxVisibleFlag = false;

        if ((dirtyFlags & 0x3) != 0) {
            // Unboxing through ViewDataBinding maps a null flag to false, so an unset flag is
            // treated the same as false.
            safeUnboxVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
        }

        if ((dirtyFlags & 0x3) != 0) {
            this.timerGroup.setVisibility(BindingUtils.toVisibility(safeUnboxVisibleFlag));
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ToggleVisibilityBinding(DataBindingComponent bindingComponent, View[] rootViews, Object[] bindings) {
        // The first root view serves as the root for the base class, while setRootTag below tags
        // every view in the array.
        super(bindingComponent, rootViews[0], 0, (Group) bindings[3], (TextView) bindings[1], (ImageView) bindings[0], (Button) bindings[2]);
        this.timerGroup.setTag(null);
        this.timerText.setTag(null);
        this.timerIcon.setTag(null);
        this.timerButton.setTag(null);
        this.setRootTag(rootViews);

        // The first pass runs with the flag still null, so visibility is applied as for false.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Any other id returns false; a non-Boolean value throws ClassCastException.
        if (18 == variableId) {
            this.setVisible((Boolean) value);
        } else {
            handled = false;
        }

        return handled;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean retVal;
        switch (localFieldId) {
            default:
                retVal = false;
        }

        return retVal;
    }
}
