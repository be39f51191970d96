package survey.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendanix.android.R;

import survey.SurveyApi;

/**
 * Survey row binding: the title shows the item's name; the price views are left to SurveyAdapter.
 */
public class SurveyListItemBindingImpl extends SurveyListItemBinding {

  /** The data-binding id of the row's "item" variable, as ItemAdapter sets it. */
  private static final int ITEM_VARIABLE = app.ids.BR.item;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.other_currency_symbol, 3);
    sViewsWithIds.put(R.id.other_price, 4);
  }

  // 0x1: item changed, 0x2: rebind everything
  private long dirtyFlags = -1L;

  public SurveyListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SurveyListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (ITEM_VARIABLE == variableId) {
      setItem((SurveyApi.Survey) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(SurveyApi.Survey Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(ITEM_VARIABLE);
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
      // A null item leaves the title empty.
      SurveyApi.Survey item = this.item;
      TextViewBindingAdapter.setText(this.title, item != null ? item.name : null);
    }
  }
}
