/*
 * Drives the legacy android.hardware.Camera API behind the CameraDriver base class. It opens the
 * camera, sets its parameters and sizes, binds the preview's SurfaceTexture, runs autofocus and
 * takes JPEG pictures. A preview can start by two routes. startPreview opens and configures the
 * camera, then attaches right away if the preview is available; otherwise the preview's ready
 * listener later runs configureCamera and attachPreview. camera, cameraParameters and
 * previewStarted are state that most methods check. Autofocus timeouts go to a main-thread Handler
 * that stopPreview2 and closeCamera clear, and picture capture goes through release, which focuses
 * first when it can and restarts the preview after each shot.
 */
package camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.camera.preview.CameraPreview;
import app.camera.preview.FlashMode;
import com.fendanix.android.ui.scan.driver.CameraDriver;
import app.camera.picture.DisplayOrientation;
import app.camera.picture.PictureSizeSelector;
import app.log.Log2;
import camera.Size;
import camera.SizeList;
import rx.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class Camera1Driver extends CameraDriver {
    /**
     * Maps each FlashMode to its Camera.Parameters value string. getSupportedFlashModes and
     * setFlashMode look modes up here, so a mode without an entry is never reported or set.
     */
    private final static Map<FlashMode, String> flashModeNames = new ArrayMap<>();

    static {
        flashModeNames.put(FlashMode.FLASH_OFF, Camera.Parameters.FLASH_MODE_OFF);
        flashModeNames.put(FlashMode.FLASH_ON, Camera.Parameters.FLASH_MODE_ON);
        flashModeNames.put(FlashMode.FLASH_AUTO, Camera.Parameters.FLASH_MODE_AUTO);
    }

    /**
     * Holds the 5000 ms focus timeouts. Its callbacks run on the UI thread, and stopPreview2 and
     * closeCamera drop all of them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SizeList previewSizes = new SizeList();
    private final SizeList pictureSizes = new SizeList();
    /**
     * Called when a focus-before-picture attempt times out or fails, after the preview has been
     * restarted.
     */
    private final rx.functions.Action0 timeoutAction;
    private Size pictureSize;
    private Size previewSize;
    private boolean autoFocusSupported;
    /**
     * Set only after attachPreview has started the preview, and cleared by stopPreview2. It blocks
     * a second attach and gates restarts, autofocus and capture.
     */
    private boolean previewStarted;
    /**
     * True while an autofocus started by isAutoFocusing is pending, so a second request is refused
     * until the result or the timeout clears it.
     */
    private boolean focusing;
    private FlashMode flashMode;
    private Camera camera;
    /**
     * Working copy of the camera settings; edits to it take effect only at the next
     * camera.setParameters call.
     */
    private Camera.Parameters cameraParameters;

    public Camera1Driver(Context context, CameraPreview preview, Callback2 callback, rx.functions.Action0 timeoutAction) {
        super(context, callback, preview);
        this.timeoutAction = timeoutAction;
        // Covers a startPreview that ran before the preview surface existed: once the surface is
        // ready, an open camera is configured and attached.
        this.preview.setListener(this::onPreviewReady);
    }

    /**
     * Returns false only when Build.MODEL exactly matches one of the ten listed model strings, and
     * true for every other model.
     */
    private static boolean isUnlistedModel() {
        List<String> unsupportedT = Arrays.asList("ASUS_T00F", "ASUS_T00J", "ASUS_T00K", "ASUS_T00P");
        List<String> unsupportedSmall = Arrays.asList("SM-J110F", "SM-J110G", "SM-J110M", "SM-J111F", "SM-J110H", "SM-J110L");
        List<String> list = new ArrayList<>();
        list.addAll(unsupportedT);
        list.addAll(unsupportedSmall);
        return !list.contains(Build.MODEL);
    }

    private void onPreviewReady() {
        if (isCameraOpen()) {
            configureCamera();
            attachPreview();
        }
    }

    /**
     * Runs 5000 ms after an autofocus began with no result, or at once when autoFocus threw. It
     * reports failure and frees focusing for the next request.
     */
    private void onFocusTimedOut() {
        cancelFocus();
        callback.onAutoFocus(false);
        focusing = false;
    }

    /**
     * Removing the timeout first keeps onFocusTimedOut from also reporting a failure after this
     * result.
     */
    private void onAutoFocusResult(Runnable focusTimeout, boolean success, Camera camera) {
        handler.removeCallbacks(focusTimeout);
        callback.onAutoFocus(success);
        focusing = false;
    }

    /**
     * Focus for a picture never finished, so no picture is taken; the preview is restarted and the
     * timeout action runs.
     */
    private void onPictureFocusTimedOut() {
        Log2.info("Focus timeout");
        cancelFocus();
        restartPreview();
        timeoutAction.call();
    }

    /**
     * The focus outcome is ignored and a picture is taken either way. If takePicture throws, a
     * toast is shown and the preview is restarted.
     */
    private void onPictureFocusResult(Runnable focusTimeout, boolean success, Camera camera) {
        Log2.warn("Focus success");
        handler.removeCallbacks(focusTimeout);
        try {
            // The JPEG callback is the fourth argument; the shutter, raw and postview callbacks
            // are not used.
            this.camera.takePicture(null, null, null, this::onPictureTaken);
        } catch (RuntimeException e) {
            Log2.warnThrowable(e);
            Toast.makeText(context, "Camera1 failed", Toast.LENGTH_SHORT).show();
            restartPreview();
        }
    }

    @SuppressLint("DefaultLocale")
    private void logSizes(String prefix, SizeList values) {
        // Formats and logs each size on the io scheduler, off the calling thread; a failure is
        // logged, not thrown.
        Observable.from(values.getSizes())
                .map(size -> formatSize(prefix, size))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(Log2::error, Log2::warnThrowable);
    }

    private void onPictureTaken(byte[] data, Camera camera) {
        Log2.warn("Picture taken");
        // Sends the current display orientation along with the JPEG bytes. The camera stops its
        // preview after a capture, so the preview is started again here.
        callback.onPictureTaken(data, computeDisplayOrientation());
        restartPreview();
    }

    /**
     * Does nothing unless the camera is open and the preview had been started. Any error is
     * logged, never thrown.
     */
    private void restartPreview() {
        try {
            if (isCameraOpen() && previewStarted) {
                camera.startPreview();
            }
        } catch (Throwable error) {
            Log2.warnThrowable(error);
        }
    }

    private void applyDisplayOrientation(Camera camera) {
        int rotation = computeDisplayOrientation();
        Log2.debugFormat("setCameraDisplayOrientation %s", rotation);
        camera.setDisplayOrientation(rotation);
    }

    /**
     * Re-reads the camera's settings, then sets the JPEG format, flash and focus mode and, when
     * the preview view has a size, the preview and picture sizes. All of these are applied with
     * one setParameters call at the end. Both callers run this before attachPreview.
     */
    private void configureCamera() {

        try {
            Camera.Parameters parameters = camera.getParameters();
            // The raw "orientation" key is written and applied first. The settings are then read
            // back so later edits start from what the camera accepted; on failure the error is
            // logged and the earlier cameraParameters are kept.
            parameters.set("orientation", "portrait");
            camera.setParameters(parameters);
            cameraParameters = camera.getParameters();
        } catch (final Exception e) {
            Log2.warnThrowable(e);
        }

        applyDisplayOrientation(camera);
        if (cameraParameters.getSupportedPictureFormats().contains(ImageFormat.JPEG)) {
            cameraParameters.setPictureFormat(ImageFormat.JPEG);
        }
        // Uses FLASH_AUTO when no mode was chosen. If the wanted mode is unsupported, FLASH_OFF is
        // tried and recorded whether or not that call succeeds.
        if (!setFlashMode(flashMode == null ? FlashMode.FLASH_AUTO : flashMode)) {
            setFlashMode(FlashMode.FLASH_OFF);
            flashMode = FlashMode.FLASH_OFF;
        }
        setAutoFocusMode();

        // Both lists are rebuilt on each call, so configuring again does not pile up sizes.
        previewSizes.clear();
        for (Camera.Size size : cameraParameters.getSupportedPreviewSizes()) {
            previewSizes.add(new Size(size.width, size.height));
        }
        logSizes("Preview size", previewSizes);
        pictureSizes.clear();
        for (Camera.Size size : cameraParameters.getSupportedPictureSizes()) {
            pictureSizes.add(new Size(size.width, size.height));
        }
        logSizes("Picture size", pictureSizes);

        // The last preview size is dropped only when Build.MODEL is one of the models listed in
        // isUnlistedModel.
        if (!isUnlistedModel()) {
            Size maxSize = previewSizes.getSizes().last();
            previewSizes.remove(maxSize);
        }

        if (preview.isAvailable()) {
            // The view's sides are swapped here: its height is passed as the container width and
            // its width as the container height.
            Size containerSize = new Size(preview.getHeight(), preview.getWidth());
            PictureSizeSelector sizeSelector = new PictureSizeSelector(pictureSizes, previewSizes, containerSize);
            Log2.debug("Camera1: choosing preview/picture sizes");
            // The chosen pair goes into the fields read by getPictureSize and getPreviewSize, then
            // into cameraParameters, and the preview is asked to lay out again.
            PictureSizeSelector.SizePair sizePair = sizeSelector.selectPictureSize();
            this.pictureSize = sizePair.picture;
            this.previewSize = sizePair.preview;
            cameraParameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
            cameraParameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
            Log2.debugFormat("Selected picture size: %s", pictureSize);
            Log2.debugFormat("Selected preview size: %s", previewSize);
            Log2.debugFormat("Container size: %s", containerSize);
            preview.requestLayout2();
        }
        // Applies every edit above at once. When the preview view is not available, the camera
        // keeps the sizes it reported.
        camera.setParameters(cameraParameters);
    }

    /**
     * Cancels any running autofocus. With a closed camera it does nothing, and an error is only
     * logged.
     */
    private void cancelFocus() {
        try {
            if (isCameraOpen()) {
                camera.cancelAutoFocus();
            }
        } catch (Throwable e) {
            Log2.warnThrowable(e);
        }
    }

    /**
     * Returns the first candidate, in argument order, that the supported collection contains.
     * Returns null when none match or the collection is null.
     */
    private static String firstSupportedValue(Collection<String> supported, String... candidates) {
        if (supported != null) {
            for (String candidate : candidates) {
                if (supported.contains(candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Combines the inherited displayRotation with the sensor orientation of camera 0.
     */
    private int computeDisplayOrientation() {
        int sensorOrientation = getSensorOrientation();
        return DisplayOrientation.calculate(displayRotation, sensorOrientation);
    }

    /**
     * autoFocusSupported is set only here and only to true, when FOCUS_MODE_AUTO is listed.
     * Otherwise the camera's focus mode is left as it was.
     */
    private void setAutoFocusMode() {
        String autoFocusMode = firstSupportedValue(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO);
        if (autoFocusMode != null) {
            cameraParameters.setFocusMode(autoFocusMode);
            autoFocusSupported = true;
        }
    }

    /**
     * Opens the camera only if none is open. Camera.open() returns null when the device has no
     * back-facing camera, so a null result or a failed open is logged and ends in an IOException.
     */
    public void openCamera() throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
                cameraParameters = camera.getParameters();
            } catch (Exception e) {
                Log2.warnThrowable(e);
            }
            if (camera == null) {
                throw new IOException();
            }
        }
    }

    /**
     * Binds the preview's SurfaceTexture and starts the preview once. If either step throws,
     * previewStarted stays false, so a later call can retry.
     */
    public void attachPreview() {
        if (isCameraOpen() && !previewStarted) {
            try {
                camera.setPreviewTexture(preview.getSurfaceTexture());
                camera.startPreview();
                previewStarted = true;
            } catch (IOException | RuntimeException e) {
                Log2.warnThrowable(e);
            }
        }
    }

    /**
     * Stops the preview but keeps the camera open. Removing callbacks with a null token cancels
     * every pending focus timeout, so none fires after the stop.
     */
    public void stopPreview2() {
        if (camera != null && previewStarted) {
            camera.stopPreview();
            previewStarted = false;
        }
        handler.removeCallbacksAndMessages(null);
        focusing = false;
    }

    @Override
    public Set<FlashMode> getSupportedFlashModes() {
        Set<FlashMode> result = new ArraySet<>();
        if (isCameraOpen() && cameraParameters.getSupportedFlashModes() != null) {
            for (FlashMode mode : flashModeNames.keySet()) {
                if (cameraParameters.getSupportedFlashModes().contains(flashModeNames.get(mode))) {
                    result.add(mode);
                }
            }
        }
        return result;
    }

    @Override
    public boolean setFlashMode(FlashMode mode) {
        if (isCameraOpen()) {
            List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
            final String flashModeName = flashModeNames.get(mode);
            if (flashModeName != null && supportedFlashModes != null && supportedFlashModes.contains(flashModeName)) {
                cameraParameters.setFlashMode(flashModeName);
                camera.setParameters(cameraParameters);
                this.flashMode = mode;
                return true;
            }
        }
        return false;
    }

    @Override
    public void startPreview() {
        try {
            openCamera();
            configureCamera();
            if (preview.isAvailable()) {
                attachPreview();
            }
        } catch (IOException e) {
            Log2.warnThrowable(e);
        }
    }

    @Override
    public boolean isAutoFocusing() {
        if (camera != null && previewStarted && isAutoFocusAvailable() && !focusing) {
            cancelFocus();
            focusing = true;

            callback.onCameraReady();
            Runnable focusTimeout = this::onFocusTimedOut;
            handler.postDelayed(focusTimeout, 5000);

            try {
                camera.autoFocus((success, camera) -> onAutoFocusResult(focusTimeout, success, camera));
            } catch (RuntimeException e) {
                // If autoFocus throws, the timeout path runs at once and reports failure; the
                // method still returns true.
                handler.removeCallbacks(focusTimeout);
                focusTimeout.run();
                Log2.warnThrowable(e);
            }
            return true;
        }
        return false;
    }

    @Override
    public void stopPreview() {
        stopPreview2();
        closeCamera();
    }

    @Override
    public void release() {
        if (camera != null && previewStarted) {
            Log2.warn("Taking picture isAutoFocusAvailable=" + isAutoFocusAvailable());
            if (isAutoFocusAvailable()) {
                cancelFocus();
                callback.onCameraError();
                Runnable focusTimeout = this::onPictureFocusTimedOut;
                handler.postDelayed(focusTimeout, 5000);
                try {
                    camera.autoFocus((success, camera) -> onPictureFocusResult(focusTimeout, success, camera));
                } catch (RuntimeException e) {
                    // If autoFocus throws, the timeout handler runs at once: it restarts the
                    // preview and calls timeoutAction.
                    handler.removeCallbacks(focusTimeout);
                    focusTimeout.run();
                    Log2.warnThrowable(e);
                }
            } else {
                camera.takePicture(null, null, null, this::onPictureTaken);
            }
        } else {
            Log2.info("Camera unavailable!");
        }
    }

    /**
     * Releases the camera so isCameraOpen turns false, and drops all pending handler callbacks.
     */
    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        handler.removeCallbacksAndMessages(null);
        focusing = false;
    }

    /**
     * Reads CameraInfo for camera id 0, which does not need an open camera.
     */
    public int getSensorOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        return info.orientation;
    }

    private static String formatSize(String prefix, Size size) {
        return String.format("%1$s: %2$s", prefix, size);
    }

    @Override
    public FlashMode getFlashMode() {
        return flashMode;
    }

    private boolean isCameraOpen() {
        return camera != null;
    }

    @Override
    public Size getPictureSize() {
        return pictureSize;
    }

    @Override
    public SizeList getPictureSizes() {
        return pictureSizes;
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    @Override
    public SizeList getPreviewSizes() {
        return previewSizes;
    }

    boolean isAutoFocusAvailable() {
        return autoFocusSupported;
    }
}
