/*
 * Declares the binding for a statistics panel with three square buttons named complete, processing
 * and rejected, a container frame and a statistics row, plus a cashout-statistics view model that
 * subclasses store and render.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.json.CashoutApi;

import com.fendanix.android.ui.widget.SquareButton;

public abstract class SquareButtonsBinding extends ViewDataBinding {
  @NonNull
  public final SquareButton complete;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SquareButton processing;

  @NonNull
  public final SquareButton rejected;

  @NonNull
  public final LinearLayout statistics;

  protected CashoutApi.CashoutStatistics viewModel;

  protected SquareButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareButton complete, FrameLayout container, SquareButton processing,
      SquareButton rejected, LinearLayout statistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.container = container;
    this.processing = processing;
    this.rejected = rejected;
    this.statistics = statistics;
  }

  /**
   * In SquareButtonsBindingImpl this stores the statistics and schedules a rebind, and a null
   * value renders as zero counts.
   */
  public abstract void setViewModel(@Nullable CashoutApi.CashoutStatistics viewModel);
}
