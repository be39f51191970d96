/*
 * Declares the binding for a list row made of a button, an icon and a label, with a protected item
 * field that subclasses fill and read when they apply bindings; the three views are passed in once
 * and stay fixed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.common.cashout.ui.history.CurrencyItem;

public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected CurrencyItem item;

  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.label = label;
  }
}
