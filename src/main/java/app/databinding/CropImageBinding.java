/*
 * Abstract binding for the crop screen that holds three laid-out views and a CounterState; each
 * subclass decides how setViewModel stores that state and refreshes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;

import com.fendanix.android.ui.widget.BottomCropImage;

/**
 * Crop screen binding. Container, label and rootLayout come from the layout, and state comes from
 * setViewModel.
 */
public abstract class CropImageBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final TextView label;

  public final BottomCropImage rootLayout;

  /**
   * Holds the CounterState handed to setViewModel; this abstract class only declares the field and
   * leaves reading it to subclasses.
   */
  protected CounterState state;

  protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView label, BottomCropImage rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(CounterState viewModel);
}
