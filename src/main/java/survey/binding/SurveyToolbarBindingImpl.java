/*
 * Concrete toolbar binding: mapBindings collects the app bar root and the two id-mapped views in
 * one pass, and the private constructor sorts them into the parent's fields by slot. No variables
 * are declared, so rebinding only clears the pending flag set at construction.
 */
package survey.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ids.IdRes;

public class SurveyToolbarBindingImpl extends SurveyToolbarBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // title_view goes to slot 1 and logo to slot 2; slot 0 is the app bar root.
    sViewsWithIds.put(IdRes.title_view, 1);
    sViewsWithIds.put(IdRes.logo, 2);
  }

  private long dirtyFlags = -1L;
  public SurveyToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SurveyToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor (appBar, logo, titleView), so slots 0, 2,
    // 1 are passed rather than 0, 1, 2.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[0]
      , (android.widget.ImageView) bindings[2]
      , (com.fendanix.android.ui.widget.TwoLineTextView) bindings[1]
      );


    this.appBar.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // No variables exist; any id is reported as set and nothing changes.
      return variableSet;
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
