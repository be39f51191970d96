package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;

import com.fendanix.android.ui.widget.BottomCropImage;

/**
 * Crop screen binding. Container, label and cropView come from the layout, and state comes from
 * setCropState.
 */
public abstract class CropImageBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final TextView label;

  public final BottomCropImage cropView;

  protected CounterState state;

  protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView label, BottomCropImage cropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.cropView = cropView;
  }

  /**
   * Sets the counter state held in state. The implementing subclass decides when the views update.
   */
  public abstract void setCropState(CounterState cropState);
}
