/*
 * Declares the data-binding view holder for the scan capture screen. It holds the camera preview,
 * the capture and side buttons, the coupon popup, the tilt warning, two included layouts and a
 * CounterState view model variable. The protected constructor sets the fields once from a concrete
 * subclass, and setViewModel is left abstract for that subclass. The static bind methods ask
 * ViewDataBinding for the binding of layout scan_capture_fragment on a view and return it under
 * this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendanix.android.R;
import com.fendanix.android.ui.scan.driver.CameraView;
import com.fendanix.android.ui.scan.tilt.WrongTiltView;

public abstract class ScanCaptureFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button captureButton;

  /**
   * TextView referenced by id: coupon_popup
   */
  @NonNull
  public final TextView couponPopup;

  @NonNull
  public final CardView couponCard;

  @NonNull
  public final RelativeLayout couponPopupContainer;

  @NonNull
  public final Button paddingButton;

  @NonNull
  public final View focusIndicator;

  /**
   * CameraView referenced by id: camera_view
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView captureHint;

  /**
   * WrongTiltView referenced by id: wrong_tilt
   */
  @NonNull
  public final WrongTiltView wrongTiltView;

  @NonNull
  public final ActionButtonsBinding includedSettings;

  @NonNull
  public final CameraControlsBinding includedPadding;

  @NonNull
  public final ImageView tutorialBanner;

  // variable viewModel
  protected CounterState viewModel;

  /**
   * RelativeLayout referenced by id: bottomContainer
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register. The
   * view parameters come in a different order from the field declarations, so callers must pass
   * views in this constructor's order.
   */
  protected ScanCaptureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomContainer, Button captureButton, RelativeLayout couponPopupContainer,
      View focusIndicator, CameraView cameraView, Button settingsButton, FloatingActionButton fab,
      ConstraintLayout root, TextView couponPopup, CardView couponCard, Button paddingButton,
      ImageView tutorialBanner, ActionButtonsBinding includedSettings,
      CameraControlsBinding includedPadding, TextView captureHint,
      WrongTiltView wrongTiltView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.captureButton = captureButton;
    this.couponPopupContainer = couponPopupContainer;
    this.focusIndicator = focusIndicator;
    this.cameraView = cameraView;
    this.settingsButton = settingsButton;
    this.fab = fab;
    this.root = root;
    this.couponPopup = couponPopup;
    this.couponCard = couponCard;
    this.paddingButton = paddingButton;
    this.tutorialBanner = tutorialBanner;
    this.includedSettings = includedSettings;
    this.includedPadding = includedPadding;
    this.captureHint = captureHint;
    this.wrongTiltView = wrongTiltView;
  }

  /**
   * ScanCaptureFragmentBindingImpl implements this by storing the model, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable CounterState viewModel);

  @NonNull
  public static ScanCaptureFragmentBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanCaptureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind matches the view against the scan_capture_fragment layout and returns
    // the binding for it, which is cast to this abstract type.
    return (ScanCaptureFragmentBinding) ViewDataBinding.bind(component, view, R.layout.scan_capture_fragment);
  }
}
