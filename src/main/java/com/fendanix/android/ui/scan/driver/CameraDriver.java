/*
 * Defines what every camera back end must do for the scan screen: start and stop the preview,
 * control the flash, report sizes and release. Results go back through Callback2. The constructor
 * reads the display rotation once from the window manager into a final field, so a later device
 * rotation does not change it.
 */
package com.fendanix.android.ui.scan.driver;

import android.content.Context;
import android.view.WindowManager;

import app.camera.preview.CameraPreview;
import app.camera.preview.FlashMode;

import camera.Size;
import camera.SizeList;

import java.util.Set;

public abstract class CameraDriver {
  protected final int displayRotation;
  protected final CameraPreview preview;
  protected final CameraDriver.Callback2 callback;
  protected final Context context;

  public CameraDriver(Context context, CameraDriver.Callback2 callback, CameraPreview preview) {
    this.callback = callback;
    this.preview = preview;
    this.displayRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getRotation();
    this.context = context;
  }

  public abstract FlashMode getFlashMode();

  public abstract boolean setFlashMode(FlashMode flashMode);

  public abstract void startPreview();

  public abstract boolean isAutoFocusing();

  public abstract void stopPreview();

  public abstract Size getPictureSize();

  public abstract Size getPreviewSize();

  public abstract SizeList getPreviewSizes();

  public abstract SizeList getPictureSizes();

  public abstract Set<FlashMode> getSupportedFlashModes();

  public abstract void release();

  /**
   * A driver reports camera events here; onPictureTaken passes the JPEG bytes together with an
   * orientation value.
   */
  public interface Callback2 {
    void onCameraReady();

    void onPictureTaken(byte[] jpeg, int orientation);

    void onAutoFocus(Boolean event);

    void onCameraError();
  }
}
