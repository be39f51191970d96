/*
 * Shows a counter's current integer value as text on the label and keeps a listener on the
 * CounterState's observable count, so later changes update the label too. setViewModel stores the
 * state and sets bit 0x2, a change reported for local field 0 sets 0x1, and invalidateAll sets
 * 0x4; each path requests a rebind. executeBindings snapshots and clears the bits, re-registers
 * the listener on the current count and writes the value as decimal text. The root view, slot 0,
 * goes to the parent as its first view instead of a separate field here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.BottomCropImage;
import app.scan.CounterState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReceiptPictureBinding extends CropImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // receipt_picture_before is the only view found by id. It fills slot 2, is cast to
        // BottomCropImage, and is not among the views whose tags are cleared below.
        sViewsWithIds.put(R.id.receipt_picture_before, 2);
    }

    public ReceiptPictureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReceiptPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, used for the observed count.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (BottomCropImage) bindings[2]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (11 == variableId) {
            setViewModel((CounterState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CounterState viewModel) {
        this.state = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt count, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt.set reports; any other id leaves
        // the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateCount = null;
        CounterState state = this.state;
        ObservableInt count = null;
        int stateCount1 = 0;

        // 0x7 covers all three bits, so a new state, a count change or an invalidate each re-read
        // the count.
        if ((dirtyFlags & 0x7L) != 0) {



                if (state != null) {
                    count = state.count;
                }
            // Re-registered on every pass so the listener follows the current state's count. With
            // a null state it is given null and drops any old listener.
            updateRegistration(0, count);


            if((dirtyFlags & 0x7L) != 0) {
                    if(count != null) {
                        stateCount1 = count.get();
                    }
            }
                // String concatenation gives the decimal text, so a count of 5 shows "5" and a
                // null state or count shows "0".
                stateCount = "" + (stateCount1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.label, stateCount);
        }
    }
}
