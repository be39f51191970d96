package survey.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ids.DisplayModes;

/**
 * Number binding with one bound view, the root label, whose selected state follows the selected
 * value.
 */
public class NumberItemBindingImpl extends NumberItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: selected changed, 0x2: rebind everything
  private long dirtyFlags = -1L;

  public NumberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The label is the layout root, so bindings[0] is the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private NumberItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (DisplayModes.MODE_ALT == variableId) {
      setSelected((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(DisplayModes.MODE_ALT);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null selected unboxes to false.
      this.label.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(selected));
    }
  }
}
