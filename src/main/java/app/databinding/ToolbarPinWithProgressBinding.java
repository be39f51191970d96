/*
 * Declares the data-binding holder for the toolbar_pin_with_progress layout and exposes its
 * Toolbar. The static bind overloads ask ViewDataBinding for the binding of that layout on a given
 * view and return it as this type. CouponTabsBinding reaches its included toolbar this way.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

public abstract class ToolbarPinWithProgressBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;


  protected ToolbarPinWithProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarPinWithProgressBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarPinWithProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarPinWithProgressBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_pin_with_progress);
  }
}
