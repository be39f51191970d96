/*
 * Binds a layout whose only mapped view is the root FrameLayout, which becomes container. No
 * variables or observables are involved, so the dirty flag only records that a bind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds = null;

  private long dirtyFlags = -1L;

  public FrameBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot: the root, found in bindings[0].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  private FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
    this.container.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x1 is the only flag used; executeBindings resets it without reading it.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // No local fields are registered (localFieldCount 0), so every id returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted while ignoring the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag and binds nothing, since onFieldChange observes no fields.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
