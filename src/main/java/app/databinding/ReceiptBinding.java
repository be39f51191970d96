/*
 * Binds the receipt layout into the view fields of ScanSubmitDialogBinding. Slots 1 and 2, the two
 * RecyclerViews, are reached through layout tags, and slots 3 to 7 through viewsWithIds. The only
 * work is on a full rebind: executeBindings then turns off nested scrolling on both lists. No
 * variables or observables are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

public class ReceiptBinding extends ScanSubmitDialogBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.textView6, 3);
    viewsWithIds.put(R.id.textView7, 4);
    viewsWithIds.put(R.id.receipt_type_title, 5);
    viewsWithIds.put(R.id.receipt_type_description, 6);
    viewsWithIds.put(R.id.submit, 7);
  }

  private final NestedScrollView scrollView;

  private long dirtyFlags = -1L;
  public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the NestedScrollView root, 1 and 2 are the lists, and 3 to 7 are mapped by
    // id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }
  private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
        , (Button) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Only tagged views have their tags cleared. The id-mapped views in slots 3 to 7 are left
    // alone.
    this.decisionMakerList.setTag(null);
    this.purchaseTagList.setTag(null);
    setRootTag(root);
    // Sets the only flag used, so the first executeBindings applies the nested-scrolling setting.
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
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and ignores the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      // Only invalidateAll sets bit 0x1, so the lists are reconfigured on a full rebind and not on
      // other passes.
      if ((dirtyFlags & 0x1L) != 0) {
              RecyclerViewBindingAdapters.setNestedScrollingEnabled(this.decisionMakerList, false);
              RecyclerViewBindingAdapters.setNestedScrollingEnabled(this.purchaseTagList, false);
      }
  }
}
