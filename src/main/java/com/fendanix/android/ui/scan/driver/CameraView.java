/*
 * Hosts a texture-based camera preview and chooses the driver behind it. It uses
 * StandInCameraDriver when that is installed, Camera2Driver when hasLegacyCamera and location
 * being enabled both hold, and Camera1Driver otherwise. setup must run first because it stores the
 * callback and config and builds the driver; start, stop, the getters and release call straight
 * through to that driver. start checks the selection again and rebuilds the driver if the choice
 * changed. onMeasure sizes the view to the preview's aspect ratio and passes the exact dimensions
 * on to the preview view.
 */
package com.fendanix.android.ui.scan.driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.camera.preview.CameraPreview;
import app.camera.preview.FlashMode;
import app.camera.preview.TextureCameraPreview;
import app.helpers.DeviceCapabilities;
import app.log.Log2;
import camera.Camera1Driver;
import rx.functions.Action0;

import camera.standin.StandInCameraDriver;
import camera2.Camera2Driver;

import camera.Size;
import camera.SizeList;

import location.LocationProvider;

import java.util.Set;

@SuppressLint("ViewConstructor")
public final class CameraView extends FrameLayout implements View.OnTouchListener {

  private CameraPreview preview;
  private CameraDriver.Callback2 callback;
  private CameraDriver driver;
  private Action0 cameraConfig;

  /**
   * On devices without a camera feature it returns before creating anything, and driver stays
   * null. Otherwise it clears any existing child views before creating a new preview bound to this
   * view.
   */
  private void initDriver() {
    if (!isSupported()) {
      return;
    }
    removeAllViews();

    preview = new TextureCameraPreview(getContext(), this);
    // Where there is no device camera (Robolectric), a test installs the stand-in's JPEG and the
    // stand-in driver takes the camera's place.
    if (StandInCameraDriver.isInstalled()) {
      driver = new StandInCameraDriver(getContext(), preview, callback);
      return;
    }
    // This condition is the same one start uses; if the two drift apart, every start call would
    // find a mismatch and rebuild the driver.
    if (DeviceCapabilities.hasLegacyCamera(getContext()) && LocationProvider.isEnabled(getContext())) {
      driver = new Camera2Driver(getContext(), preview, callback);
    } else {
      // Only the Camera1 path receives cameraConfig.
      driver = new Camera1Driver(getContext(), preview, callback, cameraConfig);
    }
  }

  public void setup(CameraDriver.Callback2 callback, Action0 cameraConfig) {
    this.callback = callback;
    this.cameraConfig = cameraConfig;
    initDriver();
  }

  /**
   * Returns silently on unsupported devices; otherwise it expects setup to have created a driver
   * already.
   */
  public void start() {
    if (!isSupported()) {
      return;
    }
    boolean shouldUseCamera1;
    if (DeviceCapabilities.hasLegacyCamera(getContext()) && LocationProvider.isEnabled(getContext())) {
      shouldUseCamera1 = false;
    } else {
      shouldUseCamera1 = true;
    }

    // Re-create the driver when the selected camera API changed
    if ((!shouldUseCamera1 && driver instanceof Camera1Driver) ||
        (shouldUseCamera1 && driver instanceof Camera2Driver)) {
      // A StandInCameraDriver matches neither instanceof check, so it is never rebuilt here.
      initDriver();
    }

    driver.startPreview();
    // Touch handling is attached only while the preview runs and is removed again in stop.
    setOnTouchListener(this);
  }

  public void stop() {
    if (!isSupported()) {
      return;
    }
    driver.stopPreview();
    setOnTouchListener(null);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Until a driver exists, and inside the layout editor, the default FrameLayout measurement
    // applies.
    if (isInEditMode() || driver == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    int widthSize = FrameLayout.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int heightSize = FrameLayout.resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

    Log2.error("" + widthSize + " x " + heightSize);

    // The height comes from the width and the inverted aspect ratio of the preview size. For
    // example, if inverse().toFloat() gives 0.75 and the width is 1080, the height becomes
    // (int)(1080 / 0.75) = 1440.
    if (driver.getPreviewSize() != null) {
      Size size = driver.getPreviewSize();
      float aspectRatio = size.getAspectRatio().inverse().toFloat();
      heightSize = (int) (widthSize / aspectRatio);
      Log2.debug("" + widthSize + " " + heightSize + " " + aspectRatio);
    }

    setMeasuredDimension(widthSize, heightSize);

    // The preview child is measured to exactly the same size, so it matches this view's measured
    // dimensions.
    preview.getView().measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
  }

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isSupported() {
    return DeviceCapabilities.hasCameraFeature(getContext());
  }

  public boolean setFlashMode(FlashMode flashMode) {
    return driver.setFlashMode(flashMode);
  }

  public boolean isAutoFocusing() {
    return driver.isAutoFocusing();
  }

  public FlashMode getCurrentFlashMode() {
    return driver.getFlashMode();
  }

  public Size getPictureSize() {
    return driver.getPictureSize();
  }

  public SizeList getPictureSizes() {
    return driver.getPictureSizes();
  }

  public Size getPreviewSize() {
    return driver.getPreviewSize();
  }

  public SizeList getPreviewSizes() {
    return driver.getPreviewSizes();
  }

  public Set<FlashMode> getSupportedFlashModes() {
    return driver.getSupportedFlashModes();
  }

  public void release() {
    driver.release();
  }

  @Override
  public String toString() {
    // Any non-null driver that is not a Camera1Driver reports "Camera2", including
    // StandInCameraDriver; with no driver the result is an empty string.
    if (driver != null) {
      if (driver instanceof Camera1Driver) {
        return "Camera1";
      } else {
        return "Camera2";
      }
    }
    return "";
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Every touch event is consumed by returning true; on finger release the method only logs, and
    // only when the driver reports no autofocus in progress.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (!isAutoFocusing()) {
        Log2.verboseFormat("Can't start auto focus");
      }
    }
    return true;
  }
}
