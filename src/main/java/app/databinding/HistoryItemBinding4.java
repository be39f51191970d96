/*
 * Abstract data binding base for a history list header row, exposing its title text and action
 * button views and a protected slot for the header item that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.history.list.HistoryListItem;

public abstract class HistoryItemBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  /**
   * Null until an item is assigned.
   */
  protected HistoryListItem.HeaderWithButtonItem mViewModel;

  protected HistoryItemBinding4(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView titleText,
      Button actionButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

}
