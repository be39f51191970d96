/*
 * Concrete dialog binding: the public constructor walks the root once to collect the root and the
 * two id-mapped buttons into an array, and the private one hands them to the parent's fields. The
 * layout declares no variables, so the dirty flag only records that a first pass is pending, and
 * executeBindings just clears it.
 */
package survey.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ids.IdRes;

public class SurveyDialogBindingImpl extends SurveyDialogBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The values are slots in the array that mapBindings fills; slot 0 is the root, so
    // positive_button lands in bindings[1] and negative_button in bindings[2].
    sViewsWithIds.put(IdRes.positive_button, 1);
    sViewsWithIds.put(IdRes.negative_button, 2);
  }

  private long dirtyFlags = -1L;
  public SurveyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 3 is the array size: the root plus the two mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SurveyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, becomes rootLayout and is passed last to match the parent constructor's
    // order.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );





    // Drops the tag mapBindings used to find the root, now that the field holds it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executePendingBindings runs executeBindings once.
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Declares no variables: nothing is stored and true comes back for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flag.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
