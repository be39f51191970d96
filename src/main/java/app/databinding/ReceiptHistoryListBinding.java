/*
 * Abstract data-binding holder for the receipt history list layout, exposing its included list
 * binding. Both inflate overloads inflate R.layout.receipt_history_list_activity with no parent
 * and without attaching; the one-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

public abstract class ReceiptHistoryListBinding extends ViewDataBinding {

  public final ListBinding historyLayoutList;

  protected ReceiptHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListBinding historyLayoutList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayoutList = historyLayoutList;
  }

  public static ReceiptHistoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptHistoryListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false returns a detached root that the caller must add to a window
    // or parent itself.
    return ViewDataBinding.<ReceiptHistoryListBinding>inflateInternal(inflater, R.layout.receipt_history_list_activity, null, false, component);
  }
}
