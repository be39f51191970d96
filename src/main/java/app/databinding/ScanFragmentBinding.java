/*
 * Abstract base for the scan screen binding. It stores the two included bindings, the capture and
 * preview fragments and the sliding panel as public final references. It also holds the
 * CounterState view model in a protected field, which the subclass's setViewModel fills and its
 * executeBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;
import binding.AbstractLinearButtonBinding;
import com.fendanix.android.ui.scan.ScanCaptureFragment;
import com.fendanix.android.ui.scan.ScanPreviewFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  // views
  public final AbstractLinearButtonBinding previousPictureBinding;
  public final ScanCaptureFragment captureFragment;
  public final ScanPreviewFragment previewFragment;
  public final CropImageBinding cameraPermissionBinding;
  public final SlidingUpPanelLayout slidingPanel;

  // variables
  protected CounterState viewModel;

  /**
   * localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * the subclass passes 3.
   */
  protected ScanFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      AbstractLinearButtonBinding previousPictureBinding, ScanCaptureFragment captureFragment,
      ScanPreviewFragment previewFragment, CropImageBinding cameraPermissionBinding,
      SlidingUpPanelLayout slidingPanel) {
    super(bindingComponent, root, localFieldCount);
    this.previousPictureBinding = previousPictureBinding;
    this.captureFragment = captureFragment;
    this.previewFragment = previewFragment;
    this.cameraPermissionBinding = cameraPermissionBinding;
    this.slidingPanel = slidingPanel;
  }

  public abstract void setViewModel(CounterState viewModel);

}
