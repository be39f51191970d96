/*
 * Binds a vertical root that includes two layouts, toolbar_actionbar in slot 1 and
 * history_layout_list in slot 2. It does no binding of its own, only delegating to the two child
 * bindings. Each method forwards to both children: pending checks, invalidation and execution.
 * This keeps the children in step with this parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.AbstractToolbarProgressBinding;

import com.fendanix.android.R;

public class ToolbarHistoryBinding extends ReceiptHistoryListBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    // Three slots in all. The includes sit under the view at index 0, the root, and land in slots
    // 1 and 2 with the given layouts.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0,
        new String[] {"toolbar_actionbar", "history_layout_list"},
        new int[] {1, 2},
        new int[] {R.layout.toolbar_actionbar, R.layout.history_layout_list});
  }

  private static final SparseIntArray viewsWithIds = null;

  private final LinearLayout rootLayout;
  private final AbstractToolbarProgressBinding historyLayout;

  private long dirtyFlags = -1L;
  public ToolbarHistoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private ToolbarHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field; onFieldChange handles id 0 as the ListBinding passed here from slot 2.
    super(bindingComponent, root, 1
        , (ListBinding) bindings[2]
        );
    // Registers the child so it follows this binding's lifecycle. historyLayoutList is the field
    // the superclass constructor assigned from bindings[2].
    setContainedBinding(historyLayoutList);
    this.historyLayout = (AbstractToolbarProgressBinding) bindings[1];
    // historyLayout holds slot 1, the binding of the toolbar_actionbar include.
    setContainedBinding(historyLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending for this binding, even when its own flags are
    // clear.
    if (historyLayout.hasPendingBindings()) {
        return true;
    }
    if (historyLayoutList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 marks a full rebind; bit 0x1 is set only by onChangeToolbar. executeBindings
        // clears both without testing either.
        dirtyFlags = 2;
    }
    // Both children are invalidated as well, so a full rebind here refreshes everything they bind.
    historyLayout.invalidateAll();
    historyLayoutList.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ListBinding) observable, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ListBinding toolbar, int fieldId) {
    // Only field id 0 marks bit 0x1. Other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and ignores the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs each child's pending bindings in order, toolbar first, on every pass regardless of
    // which flag was set.
    ViewDataBinding.executeBindingsOn(historyLayout);
      ViewDataBinding.executeBindingsOn(historyLayoutList);

  }
}
