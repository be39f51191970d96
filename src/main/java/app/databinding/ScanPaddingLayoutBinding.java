/*
 * Declares the view holder for the scan padding layout: four divider views around an included list
 * binding, plus a ReceiptApi.ReceiptStatistics view model variable. The protected constructor
 * stores the views once, and setViewModel is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.receipt.ReceiptApi;

public abstract class ScanPaddingLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View topDivider;

  @NonNull
  public final ListBinding paddingContent;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  // variable viewModel
  protected ReceiptApi.ReceiptStatistics viewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; each view argument lands in the final
   * field of the same name.
   */
  protected ScanPaddingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ListBinding paddingContent, View bottomDivider, View leftDivider,
      View rightDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.paddingContent = paddingContent;
    this.bottomDivider = bottomDivider;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  public abstract void setViewModel(@Nullable ReceiptApi.ReceiptStatistics viewModel);
}
