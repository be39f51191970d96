/*
 * Binds one tile item to a single TextView that is the layout root. Its text is the title and the
 * formatted scale joined by " - ", and its compound drawables are tinted from the item's color
 * through BindingUtils. setItem stores the item in the inherited viewModel field, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings snapshots and clears the bits under
 * the object's lock and, if either is set, rebuilds both the text and the tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.dashboard2.TileItem;
import app.model.Color2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends BaseFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    
    private final TextView mboundView0;
    
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, the root TextView itself, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so nothing inside the item is observed. Its later changes show
        // only after another setItem or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((TileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TileItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        Color2 stateColor = null;
        java.lang.String stateScaleFormatted = null;
        java.lang.String stateTitleStateScaleFormatted = null;
        TileItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    stateTitle = viewModel.title;
                    // formatScale runs on every matching pass, and only for a non-null item.
                    stateScaleFormatted = viewModel.formatScale();
                    stateColor = viewModel.color;
                }



                // Plain concatenation writes null parts as "null", so a null item gives "null -
                // null", while a title "Rice" with scale "2 kg" gives "Rice - 2 kg".
                stateTitleStateScaleFormatted = ((stateTitle) + (" - "));


                stateTitleStateScaleFormatted = ((stateTitleStateScaleFormatted) + (stateScaleFormatted));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint is applied before the text, both under the same mask; a null item passes a
            // null color to getColorOrDefault.
            BindingUtils.tintCompoundDrawables(this.mboundView0, BindingUtils.getColorOrDefault(stateColor));
            TextViewBindingAdapter.setText(this.mboundView0, stateTitleStateScaleFormatted);
        }
    }
}
