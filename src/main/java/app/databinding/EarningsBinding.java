/*
 * Binds one earnings bucket to a row whose TextView shows the bucket's label. setEarnings stores
 * the bucket in the inherited item field, marks it dirty and requests a rebind. executeBindings
 * later reads and clears the dirty bits under the object's lock and, if either bit was set, writes
 * the label text. The constructor maps four views and calls invalidateAll, so the first pass
 * always writes the text, which is null if no bucket was set yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fendanix.android.R;
import com.fendanix.android.ui.EarningsActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an EarningsBucket's label to a TextView. Bit 0x1 is a new earnings value and 0x2 a full
 * invalidate.
 */
public class EarningsBinding extends EarningsItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots, guideline at 2 and container at 3,
        // matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public EarningsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Dropping a pending 0x1 loses nothing, because
                // executeBindings tests both bits with one mask.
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
        // Only variable id 7 is accepted; any other id returns false and the call is otherwise
        // ignored.
        if (7 == variableId) {
            setEarnings((EarningsActivity.EarningsBucket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEarnings(@Nullable EarningsActivity.EarningsBucket earnings) {
        this.item = earnings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateLabel = null;
        EarningsActivity.EarningsBucket earnings = this.item;

        // Example: a fresh binding holds 0x2 from the constructor, and setEarnings adds 0x1,
        // giving 0x3. One pass then writes the label and leaves the flags at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (earnings != null) {
                    stateLabel = earnings.label;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, stateLabel);
        }
    }
}
