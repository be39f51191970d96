/*
 * Binds receipt statistics to a layout that includes a toolbar and a list layout. The counts for
 * completed, rejected, sent and valid receipts go to four views that the code casts to Button.
 * Each view shows its count as text and is enabled only when that count is above zero. Dirty bits
 * track a new model, a full rebind and changes in the included list. Every pass also runs the
 * bindings of both included layouts, so they are refreshed together with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.receipt.ReceiptApi;
import binding.AbstractToolbarProgressBinding;
import com.fendanix.android.R;

public class ReceiptHistoryBinding2 extends ScanPaddingLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AbstractToolbarProgressBinding toolbarLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout acceptedLayout;
    private long mDirtyFlags;

    static {
        // The root (slot 0) includes two layouts: toolbar_actionbar into slot 6 and
        // history_layout_list into slot 7. The array size 8 matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_actionbar", "history_layout_list"}, new int[]{6, 7}, new int[]{R.layout.toolbar_actionbar, R.layout.history_layout_list});
        sViewsWithIds = null;
    }

    public ReceiptHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReceiptHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is the included list binding, which is why
        // onFieldChange treats index 0 as a ListBinding.
        super(bindingComponent, root, 1
                , (View) bindings[5]
                , (ListBinding) bindings[7]
                , (View) bindings[2]
                , (View) bindings[1]
                , (View) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.topDivider.setTag(null);
        // Registering the included bindings as contained routes their rebind requests through this
        // parent binding.
        setContainedBinding(this.paddingContent);
        this.toolbarLayout = (AbstractToolbarProgressBinding) bindings[6];
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptedLayout = (LinearLayout) bindings[3];
        this.acceptedLayout.setTag(null);
        this.bottomDivider.setTag(null);
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in an included layout counts as pending for the whole screen.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (paddingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full rebind. The included bindings are invalidated as well, so one
            // call refreshes the whole tree.
            mDirtyFlags = 4L;
        }
        toolbarLayout.invalidateAll();
        paddingContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeList((ListBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 means any property of the list binding changed, and it sets bit 1. executeBindings
     * tests only bits 2 and 4, so bit 1 only keeps hasPendingBindings true until the next pass
     * clears the flags.
     */
    private boolean onChangeList(ListBinding listBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14, the statistics model, is handled; other ids return false.
        if (14 == variableId) {
            setViewModel((ReceiptApi.ReceiptStatistics) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ReceiptApi.ReceiptStatistics viewModel) {
        // Bit 2 marks a new model. notifyPropertyChanged uses the same id 14 that setVariable
        // checks.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int viewModelRejected = 0;
        int viewModelCompleted = 0;
        int viewModelSent = 0;
        boolean viewModelRejectedGt0 = false;
        boolean viewModelCompletedGt0 = false;
        boolean viewModelSentGt0 = false;
        boolean viewModelValidGt0 = false;
        int viewModelValid = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReceiptApi.ReceiptStatistics viewModel = this.viewModel;
        // When the model is null, the counts stay 0 and the strings stay empty. With bit 2 or 4
        // set they then become "0", so every view shows 0 and is disabled.
        String viewModelValidInt = "";
        String viewModelSentInt = "";
        String viewModelCompletedInt = "";
        String viewModelRejectedInt = "";

        // bit 2: view model changed, bit 4: full rebind
        if ((dirtyFlags & 6L) != 0L) {

            if (viewModel != null) {
                viewModelRejected = viewModel.rejected;
                viewModelCompleted = viewModel.completed;
                viewModelSent = viewModel.sent;
                viewModelValid = viewModel.valid;
            }


            // Example: rejected 0 and completed 3 give a disabled view showing "0" and an enabled
            // view showing "3".
            viewModelRejectedGt0 = (viewModelRejected) > (0);
            viewModelRejectedInt = String.valueOf(viewModelRejected);
            viewModelCompletedInt = String.valueOf(viewModelCompleted);
            viewModelCompletedGt0 = (viewModelCompleted) > (0);
            viewModelSentInt = String.valueOf(viewModelSent);
            viewModelSentGt0 = (viewModelSent) > (0);
            viewModelValidGt0 = (viewModelValid) > (0);
            viewModelValidInt = String.valueOf(viewModelValid);
        }
        // The mapping is: topDivider shows completed, bottomDivider shows rejected, leftDivider
        // shows sent, rightDivider shows valid.
        if ((dirtyFlags & 6L) != 0) {
            ((Button) this.topDivider).setEnabled(viewModelCompletedGt0);
            TextViewBindingAdapter.setText((Button) this.topDivider, viewModelCompletedInt);
            ((Button) this.bottomDivider).setEnabled(viewModelRejectedGt0);
            TextViewBindingAdapter.setText((Button) this.bottomDivider, viewModelRejectedInt);
            ((Button) this.leftDivider).setEnabled(viewModelSentGt0);
            TextViewBindingAdapter.setText((Button) this.leftDivider, viewModelSentInt);
            ((Button) this.rightDivider).setEnabled(viewModelValidGt0);
            TextViewBindingAdapter.setText((Button) this.rightDivider, viewModelValidInt);
        }
        // The accepted layout's visibility comes from the boolean resource
        // receipt_history_accepted_button_visible. It is applied only on a full rebind, since a
        // new model does not change it.
        if ((dirtyFlags & 4L) != 0) {
            this.acceptedLayout.setVisibility(BindingUtils.toVisibility(this.acceptedLayout.getResources().getBoolean(R.bool.receipt_history_accepted_button_visible)));
        }
        // Included bindings run after the parent's own views, in toolbar then list order.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.paddingContent);
    }
}
