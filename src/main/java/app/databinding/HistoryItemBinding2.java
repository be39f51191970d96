/*
 * Binds a history list header item to a single title TextView, showing the item's string resource.
 * The item is kept in mItem, and setViewModel and invalidateAll set bits in dirtyFlags and request
 * a rebind; executeBindings clears those bits and sets the text. Nothing inside the item is
 * observed, so a later change to the item shows only after it is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

public class HistoryItemBinding2 extends HistoryTextHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1;

  public HistoryItemBinding2(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 item set, 0x2 full rebind. executeBindings reacts to either one through mask
        // 0x3.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 7 is the variable id for the item; any other id returns false.
    if (7 == variableId) {
      setViewModel((HistoryListItem.TextHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(HistoryListItem.TextHeaderItem viewModel) {
    // Stored in mItem, which is where executeBindings reads it from.
    this.mItem = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are registered (a field count of 0), so there is nothing to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Stays 0 unless an item is set; otherwise it holds the item's textRes, which setText resolves
    // as a string resource id.
    int itemTextRes = 0;
    // viewModel
    HistoryListItem.TextHeaderItem viewModel = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
            // read viewModel.textRes
            itemTextRes = viewModel.textRes;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleText.setText(itemTextRes);
    }
  }
}
