/*
 * Abstract binding for one earnings row that holds its container, a divider view and a label, plus
 * the EarningsBucket item; subclasses fill the views through the constructor and decide how the
 * item reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.EarningsActivity;

public abstract class EarningsItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final View divider;

  public final TextView label;

  protected EarningsActivity.EarningsBucket item;

  protected EarningsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.label = label;
  }
}
