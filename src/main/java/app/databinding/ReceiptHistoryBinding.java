/*
 * Drives a receipt history screen from a ReceiptApi.ReceiptStatistics view model. Four count
 * buttons show the statistics and are enabled only for counts above zero, and a container's
 * visibility comes from a boolean resource. setViewModel, invalidateAll and field changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits under the
 * lock, updates only what they call for, and runs the included toolbar and list bindings.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.receipt.ReceiptApi;
import binding.AbstractToolbarProgressBinding;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.SquareButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReceiptHistoryBinding extends ScanPaddingLayoutBinding {
    /**
     * Describes eight binding slots, with two included layouts under slot 0: toolbar_actionbar in
     * slot 6 and history_layout_list in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AbstractToolbarProgressBinding historyListBinding;
    @NonNull
    private final LinearLayout historyContainer;
    @NonNull
    private final LinearLayout acceptedButtonContainer;
    /**
     * Bit 1 marks a change reported by the observed local field, bit 2 a new view model, bit 4 a
     * full invalidation; always read and written inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedIds = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedIds;
        includedIds.setIncludes(0, new String[]{"toolbar_actionbar", "history_layout_list"}, new int[]{6, 7}, new int[]{R.layout.toolbar_actionbar, R.layout.history_layout_list});
        sViewsWithIds = null;
    }

    public ReceiptHistoryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an eight-slot array laid out as sIncludes
        // describes; the private constructor then picks views out of it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReceiptHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters. Slot 5 becomes topDivider, 7 the ListBinding, 2 bottomDivider, 1
        // leftDivider and 4 rightDivider. Reordering these breaks the SquareButton casts in executeBindings.
        super(bindingComponent, root, 1, (View) bindings[5], (ListBinding) bindings[7], (View) bindings[2], (View) bindings[1], (View) bindings[4]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.mDirtyFlags = -1L;
        this.topDivider.setTag(null);
        setContainedBinding(this.paddingContent);
        AbstractToolbarProgressBinding abstractToolbarProgressBinding = (AbstractToolbarProgressBinding) bindings[6];
        this.historyListBinding = abstractToolbarProgressBinding;
        setContainedBinding(abstractToolbarProgressBinding);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.historyContainer = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        this.acceptedButtonContainer = linearLayout2;
        linearLayout2.setTag(null);
        this.bottomDivider.setTag(null);
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: invalidateAll replaces any earlier bits with 4, which
            // executeBindings treats as both a count update (4 & 6 is non-zero) and a visibility
            // update.
            this.mDirtyFlags = 4L;
        }
        this.historyListBinding.invalidateAll();
        this.paddingContent.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.historyListBinding.hasPendingBindings()) {
            return true;
        }
        return this.paddingContent.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, matching the count of 1 passed to the superclass
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbarLayout((ListBinding) object, fieldId);
    }

    private boolean onChangeToolbarLayout(ListBinding listBinding2, int fieldId) {
        // Only field id 0 sets bit 1; any other field id is ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 14 is accepted; an object of another type fails the cast with
        // ClassCastException.
        if (14 != variableId) {
            return false;
        }
        setViewModel((ReceiptApi.ReceiptStatistics) object);
        return true;
    }

    @Override // app.databinding.ScanPaddingLayoutBinding
    public void setViewModel(@Nullable ReceiptApi.ReceiptStatistics viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside the mask 6 used by executeBindings, so the counts and enabled
            // states update on the next rebind.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean importedEnabled;
        boolean scannedEnabled;
        boolean uploadedEnabled;
        String receiptImportedDisplayCountString;
        String receiptScannedCountString;
        String receiptUploadedCountString;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving during the bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReceiptApi.ReceiptStatistics viewModel = this.viewModel;
        String receiptSendDisplayCountString = null;
        boolean sendEnabled = false;
        // Mask 6 selects bits 2 and 4, so counts refresh on a new view model or a full
        // invalidation; bit 1 alone, from onFieldChange, does not refresh them.
        long countFlags = dirtyFlags & 6;
        if (countFlags != 0) {
            int receiptImportedDisplayCount;
            int receiptSendDisplayCount;
            int receiptScannedCount;
            int receiptUploadedCount;
            if (viewModel != null) {
                // Mapping used for the four buttons: rejected feeds the imported count, completed
                // the send count, sent the scanned count and valid the uploaded count; a null view
                // model gives zeros, so every button shows 0 and is disabled.
                receiptImportedDisplayCount = viewModel.rejected;
                receiptSendDisplayCount = viewModel.completed;
                receiptScannedCount = viewModel.sent;
                receiptUploadedCount = viewModel.valid;
            } else {
                receiptUploadedCount = 0;
                receiptImportedDisplayCount = 0;
                receiptSendDisplayCount = 0;
                receiptScannedCount = 0;
            }
            // Example: with rejected 3 and completed 0, the imported button reads "3" and is
            // enabled, while the send button reads "0" and is disabled.
            importedEnabled = receiptImportedDisplayCount > 0;
            receiptImportedDisplayCountString = "" + receiptImportedDisplayCount;
            receiptSendDisplayCountString = "" + receiptSendDisplayCount;
            sendEnabled = receiptSendDisplayCount > 0;
            receiptScannedCountString = "" + receiptScannedCount;
            scannedEnabled = receiptScannedCount > 0;
            uploadedEnabled = receiptUploadedCount > 0;
            receiptUploadedCountString = "" + receiptUploadedCount;
        } else {
            receiptUploadedCountString = null;
            receiptImportedDisplayCountString = null;
            receiptScannedCountString = null;
            scannedEnabled = false;
            uploadedEnabled = false;
            importedEnabled = false;
        }
        // The superclass divider fields are cast to SquareButton: topDivider gets the send count,
        // bottomDivider imported, leftDivider scanned and rightDivider uploaded.
        if (countFlags != 0) {
            ((SquareButton) this.topDivider).setEnabled(sendEnabled);
            TextViewBindingAdapter.setText((SquareButton) this.topDivider, receiptSendDisplayCountString);
            ((SquareButton) this.bottomDivider).setEnabled(importedEnabled);
            TextViewBindingAdapter.setText((SquareButton) this.bottomDivider, receiptImportedDisplayCountString);
            ((SquareButton) this.leftDivider).setEnabled(scannedEnabled);
            TextViewBindingAdapter.setText((SquareButton) this.leftDivider, receiptScannedCountString);
            ((SquareButton) this.rightDivider).setEnabled(uploadedEnabled);
            TextViewBindingAdapter.setText((SquareButton) this.rightDivider, receiptUploadedCountString);
        }
        // The accepted button container depends only on a resource, not on the view model, so it
        // is evaluated only on full invalidation (bit 4).
        if ((dirtyFlags & 4) != 0) {
            LinearLayout linearLayout = this.acceptedButtonContainer;
            Resources resources = linearLayout.getResources();
            boolean visible = resources.getBoolean(R.bool.receipt_history_accepted_button_visible);
            linearLayout.setVisibility(BindingUtils.toVisibility(visible));
        }
        ViewDataBinding.executeBindingsOn(this.historyListBinding);
        ViewDataBinding.executeBindingsOn(this.paddingContent);
    }
}
