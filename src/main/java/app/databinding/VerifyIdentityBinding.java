/*
 * Concrete binding that shows an OwnerItem's title and start drawable in a status TextView under a
 * FrameLayout root. An item set through setViewModel, or through setVariable with ID 7, reaches
 * the views only when executeBindings runs. That method takes and clears the dirty flags under the
 * lock, and if bit 0x1 or 0x2 is set it copies title and image from the item, or nulls when none
 * is bound.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fendanix.android.R;
import com.fendanix.android.ui.verification.VerifyIdentityActivity;

public class VerifyIdentityBinding extends VerifyIdentityBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with ID selector fills slot 2 and is handed to the base constructor; slots 0
        // and 1 hold the FrameLayout root and the status text view.
        sViewsWithIds.put(R.id.selector, 2);
    }
    private final FrameLayout frameLayout;
    private final TextView statusText;
    /**
     * -1 keeps every bit set until the first executeBindings clears it.
     */
    private  long dirtyFlags = -1L;

    public VerifyIdentityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the item in mModal and marks bit 0x1 dirty. The views update on the next rebind,
     * not immediately.
     */
    public void setViewModel(final VerifyIdentityActivity.OwnerItem viewmodel) {
        this.mModal = viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 7 is the same variable ID that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x2 alone still forces a full rebind because
            // executeBindings tests the mask 0x3, which covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setViewModel call made during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewmodelTitle = null;
        Drawable viewmodelImage = null;
        VerifyIdentityActivity.OwnerItem viewmodel = mModal;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    viewmodelTitle = viewmodel.getTitle();
                    viewmodelImage = viewmodel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.statusText, viewmodelImage);
            TextViewBindingAdapter.setText(this.statusText, viewmodelTitle);
        }
    }

    private VerifyIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
        );

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((VerifyIdentityActivity.OwnerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
