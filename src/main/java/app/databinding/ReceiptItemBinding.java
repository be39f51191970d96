/*
 * Binds one language entry to a row with an icon and a label. setItem stores the entry in the
 * inherited detail field, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under the object's lock and, if either is set,
 * passes the entry's image string to ImageBindingAdapter.loadWithTransform for the icon and its
 * title to the label. The constructor calls invalidateAll, so the first pass runs even with no
 * entry and passes null to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import api.CountryApi;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReceiptItemBinding extends RewardDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReceiptItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, and 1 and 2 for the ImageView and TextView cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReceiptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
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
            setItem((CountryApi.Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CountryApi.Language item) {
        this.detail = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so later changes inside the entry do not trigger a
        // rebind; only setItem or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stateDrawableUrl = null;
        java.lang.String stateTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryApi.Language item = this.detail;

        // Example: after setItem on a fresh binding the flags are 0x2 | 0x1 = 0x3, so one pass
        // reads image and title and resets the flags to 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    stateDrawableUrl = item.image;
                    stateTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and the label share one mask, so they always update together.
            ImageBindingAdapter.loadWithTransform(this.icon, stateDrawableUrl, null);
            TextViewBindingAdapter.setText(this.label, stateTitle);
        }
    }
}
