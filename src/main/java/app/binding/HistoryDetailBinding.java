/*
 * Declares the binding for a screen that holds a RecyclerView list and an action button, plus a
 * handler variable that concrete bindings receive through setHandler. The two view fields are
 * fixed at construction and passed up, with the binding component and root, to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity;

public abstract class HistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button actionButton;

  protected CashoutHistoryDetailActivity.CashoutItem detailHandler;

  protected HistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.actionButton = actionButton;
  }

  public abstract void setHandler(@Nullable CashoutHistoryDetailActivity.CashoutItem detailHandler);
}
