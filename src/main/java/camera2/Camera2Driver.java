/*
 * Runs one back camera through Camera2. It picks the first camera facing back, reads its preview
 * and JPEG output sizes, opens it, and once both the device and the preview surface exist, builds
 * a capture session with a preview target and a JPEG image reader. Preview frames repeat with
 * continuous autofocus, and each preview result passes a focus watcher that acts only while a
 * focus cycle started by isAutoFocusing is waiting. release stops the repeating preview and sends
 * one still capture; the JPEG then arrives in onImageAvailable, goes to the callback, and preview
 * repeats again. stopPreview closes the device, session and reader and clears the focus flags.
 */
package camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.collection.ArraySet;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;

import app.camera.picture.DisplayOrientation;
import app.camera.picture.PictureSizeSelector;
import app.camera.preview.CameraPreview;
import app.camera.preview.FlashMode;
import app.log.Log2;
import camera.Size;
import camera.SizeList;
import com.fendanix.android.ui.scan.driver.CameraDriver;

/**
 * This is a driver for the Camera2 API, for back cameras above the LEGACY level. Like the Camera1
 * driver it works on the main thread: the camera callbacks arrive on the main-looper handler.
 */
public final class Camera2Driver extends CameraDriver {
    /**
     * Every openCamera, session, capture and image-reader callback is posted through this handler,
     * and stopPreview drops whatever is still queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraManager cameraManager;
    private final SizeList previewSizes = new SizeList();
    private final SizeList pictureSizes = new SizeList();
    /**
     * Set together with characteristics by chooseBackCamera and kept afterwards, so later
     * startPreview calls reuse the same camera without searching again.
     */
    private String cameraId;
    private CameraCharacteristics characteristics;
    private CameraDevice camera;
    private CameraCaptureSession session;
    /**
     * Kept between frames and changed in place: applyFlashMode and the autofocus trigger alter it,
     * and each repeatPreview builds a fresh request from its current state.
     */
    private CaptureRequest.Builder previewRequest;
    private ImageReader imageReader;
    private Size pictureSize;
    private Size previewSize;
    private FlashMode flashMode = FlashMode.FLASH_AUTO;
    /**
     * focusing is true from the start of a focus cycle until onFocusResult ends it; awaitingFocus
     * is true only while results report a scan in progress, which is what makes focusWatcher
     * forward ordinary preview results to onFocusResult.
     */
    private boolean focusing;
    private boolean awaitingFocus;
    /**
     * Attached to the repeating preview request, so it sees every preview frame, but it ignores
     * them unless a focus cycle is waiting for its scan to end.
     */
    private final CameraCaptureSession.CaptureCallback focusWatcher = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest request,
                                       TotalCaptureResult result) {
            if (awaitingFocus) {
                onFocusResult(result);
            }
        }
    };

    /**
     * Registering onPreviewReady means a preview surface that appears after the camera has opened
     * still leads to a session.
     */
    public Camera2Driver(Context context, CameraPreview preview, Callback2 callback) {
        super(context, callback, preview);
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.preview.setListener(this::onPreviewReady);
    }

    /**
     * Second route into session creation: onOpened only builds a session when the preview is
     * already available, so this covers a preview that arrives later.
     */
    private void onPreviewReady() {
        if (camera != null && session == null) {
            chooseSizes();
            createSession();
        }
    }

    /**
     * Takes the first id in the manager's list whose LENS_FACING is BACK; a camera without that
     * key is skipped. Returns false when no id matches or the query throws, and startPreview then
     * reports onCameraError.
     */
    private boolean chooseBackCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics info = cameraManager.getCameraCharacteristics(id);
                Integer facing = info.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraMetadata.LENS_FACING_BACK) {
                    cameraId = id;
                    characteristics = info;
                    return true;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            Log2.warnThrowable(e);
        }
        return false;
    }

    /**
     * Refills both lists from the stream configuration map: preview sizes are those a
     * SurfaceTexture can receive, picture sizes those offered for JPEG. Without a map both lists
     * stay empty.
     */
    private void collectSizes() {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        previewSizes.clear();
        pictureSizes.clear();
        if (map == null) {
            return;
        }
        for (android.util.Size size : map.getOutputSizes(SurfaceTexture.class)) {
            previewSizes.add(new Size(size.getWidth(), size.getHeight()));
        }
        for (android.util.Size size : map.getOutputSizes(ImageFormat.JPEG)) {
            pictureSizes.add(new Size(size.getWidth(), size.getHeight()));
        }
    }

    /**
     * Same choice as the Camera1 driver: the container size is passed as (height, width).
     */
    private void chooseSizes() {
        // Before the preview is available no sizes are picked; on a first run both stay null, and
        // createSession then builds nothing.
        if (!preview.isAvailable()) {
            return;
        }
        Size containerSize = new Size(preview.getHeight(), preview.getWidth());
        PictureSizeSelector.SizePair sizePair =
                new PictureSizeSelector(pictureSizes, previewSizes, containerSize).selectPictureSize();
        // The selector returns both sizes as a pair, and createSession needs both of them set.
        pictureSize = sizePair.picture;
        previewSize = sizePair.preview;
        Log2.debugFormat("Selected picture size: %s", pictureSize);
        Log2.debugFormat("Selected preview size: %s", previewSize);
        preview.requestLayout2();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startPreview() {
        // Once a device is open, repeated calls do nothing until stopPreview or a disconnect
        // clears camera.
        if (camera != null) {
            return;
        }
        // The back camera is searched only while cameraId is still unset.
        if (cameraId == null && !chooseBackCamera()) {
            callback.onCameraError();
            return;
        }
        // Sizes are collected before opening so that onOpened can choose among them right away.
        collectSizes();
        try {
            // The device arrives asynchronously on the handler; an access or runtime error thrown
            // here is only logged, and no error callback is made.
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    // When the preview surface is not ready yet, onPreviewReady creates the
                    // session later instead.
                    if (preview.isAvailable()) {
                        chooseSizes();
                        createSession();
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    // Clearing camera and session here lets a later startPreview open the device
                    // again.
                    device.close();
                    camera = null;
                    session = null;
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    Log2.warn("Camera2 error " + error);
                    device.close();
                    camera = null;
                    session = null;
                }
            }, handler);
        } catch (CameraAccessException | RuntimeException e) {
            Log2.warnThrowable(e);
        }
    }

    private void createSession() {
        // Without both sizes no reader or session is made, and the opened device produces no
        // output.
        if (pictureSize == null || previewSize == null) {
            return;
        }
        SurfaceTexture texture = preview.getSurfaceTexture();
        // The preview buffer is given the chosen preview size before the Surface wraps the
        // texture.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        final Surface surface = new Surface(texture);
        // The reader holds at most two JPEG images of the picture size, and its listener runs on
        // the same main-looper handler.
        imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(this::onImageAvailable, handler);
        try {
            previewRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // Preview requests target only the preview surface, so frames produce no JPEGs.
            previewRequest.addTarget(surface);
            previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            applyFlashMode(previewRequest, flashMode);
            // A session's outputs are fixed when it is created, so the reader surface is listed
            // here for release to target later.
            camera.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            // If the device was closed while the session was being configured, the
                            // new session is not kept.
                            if (camera == null) {
                                return;
                            }
                            session = captureSession;
                            repeatPreview();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            Log2.warn("Camera2 session configuration failed");
                            // Failure is reported as a camera error; the device stays open and
                            // session stays null.
                            callback.onCameraError();
                        }
                    }, handler);
        } catch (CameraAccessException | RuntimeException e) {
            Log2.warnThrowable(e);
        }
    }

    /**
     * Restarts the repeating preview from the builder's current state after configuration, after a
     * flash change and after each still capture; it needs session and previewRequest to be set.
     */
    private void repeatPreview() {
        try {
            session.setRepeatingRequest(previewRequest.build(), focusWatcher, handler);
        } catch (CameraAccessException | RuntimeException e) {
            Log2.warnThrowable(e);
        }
    }

    /**
     * acquireLatestImage returns null when nothing is queued. The bytes are copied out of the
     * single JPEG plane before close, and the finally block returns the image to the two-image
     * reader even if copying fails.
     */
    private void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        byte[] data;
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            data = new byte[buffer.remaining()];
            buffer.get(data);
        } finally {
            image.close();
        }
        // release stopped the repeating preview, so it is resumed only after the picture has been
        // handed to the callback.
        callback.onPictureTaken(data, computeDisplayOrientation());
        repeatPreview();
    }

    private int computeDisplayOrientation() {
        // A missing sensor orientation counts as 0 degrees; the same result sets JPEG_ORIENTATION
        // in release and is passed to onPictureTaken.
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return DisplayOrientation.calculate(displayRotation, sensorOrientation == null ? 0 : sensorOrientation);
    }

    private static void applyFlashMode(CaptureRequest.Builder request, FlashMode mode) {
        // FLASH_ON fires the flash on every capture, FLASH_AUTO lets auto exposure decide, and any
        // other mode keeps auto exposure on with the flash off.
        switch (mode) {
            case FLASH_ON:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                break;
            case FLASH_AUTO:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                break;
            default:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
        }
    }

    private boolean isFlashAvailable() {
        // Before a camera is chosen there are no characteristics, so flash counts as unavailable;
        // a missing key also counts as false.
        if (characteristics == null) {
            return false;
        }
        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return available != null && available;
    }

    @Override
    public FlashMode getFlashMode() {
        return flashMode;
    }

    @Override
    public boolean setFlashMode(FlashMode mode) {
        // Without a flash unit the mode is left unchanged and false is returned.
        if (!isFlashAvailable()) {
            return false;
        }
        this.flashMode = mode;
        // With no session yet the stored mode is applied later by createSession; with a running
        // session the repeating preview is rebuilt now.
        if (previewRequest != null && session != null) {
            applyFlashMode(previewRequest, mode);
            repeatPreview();
        }
        return true;
    }

    @Override
    public Set<FlashMode> getSupportedFlashModes() {
        Set<FlashMode> result = new ArraySet<>();
        // The set holds either every FlashMode value or none.
        if (isFlashAvailable()) {
            result.addAll(Arrays.asList(FlashMode.values()));
        }
        return result;
    }

    /**
     * Starts one focus cycle; returns false while one runs or before the session is ready.
     */
    @Override
    public boolean isAutoFocusing() {
        // Returns false without starting anything when there is no session or a cycle is already
        // running.
        if (session == null || focusing) {
            return false;
        }
        focusing = true;
        callback.onCameraReady();
        try {
            // One capture carries the START trigger; its result goes straight to onFocusResult,
            // which either ends the cycle or sets awaitingFocus so that later repeating preview
            // results carry it on.
            previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            session.capture(previewRequest.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest request,
                                               TotalCaptureResult result) {
                    onFocusResult(result);
                }
            }, handler);
            // The shared builder goes back to IDLE once the triggering request is built, so later
            // builds in repeatPreview do not start another focus scan.
            previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        } catch (CameraAccessException | RuntimeException e) {
            // On failure the cycle ends at once with onAutoFocus(false), and the method still
            // returns true.
            focusing = false;
            callback.onAutoFocus(false);
            Log2.warnThrowable(e);
        }
        return true;
    }

    /**
     * Active or passive scan states keep the cycle open. Any other state, or none, ends it, and
     * only FOCUSED_LOCKED counts as success: NOT_FOCUSED_LOCKED or INACTIVE gives
     * onAutoFocus(false).
     */
    private void onFocusResult(CaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (afState != null && (afState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN)) {
            awaitingFocus = true;
            return;
        }
        awaitingFocus = false;
        focusing = false;
        callback.onAutoFocus(afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
    }

    @Override
    public void stopPreview() {
        // Session, then device, then reader are closed, and each field is nulled so startPreview
        // and onPreviewReady can build them again.
        if (session != null) {
            session.close();
            session = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        // Resetting both flags lets the next session start a fresh focus cycle, and removing the
        // handler's messages drops callbacks still queued for the closed objects.
        focusing = false;
        awaitingFocus = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes a picture, as in the Camera1 driver; the JPEG arrives through the image reader.
     */
    @Override
    public void release() {
        // No picture is possible before a session is configured, and nothing is reported to the
        // callback in that case.
        if (session == null) {
            Log2.info("Camera unavailable!");
            return;
        }
        try {
            // The still request targets only the reader surface, so the JPEG reaches
            // onImageAvailable and no capture callback is needed.
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            request.addTarget(imageReader.getSurface());
            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            request.set(CaptureRequest.JPEG_ORIENTATION, computeDisplayOrientation());
            applyFlashMode(request, flashMode);
            // The repeating preview stops before the still capture and is resumed by
            // onImageAvailable.
            session.stopRepeating();
            session.capture(request.build(), null, handler);
        } catch (CameraAccessException | RuntimeException e) {
            Log2.warnThrowable(e);
            // When building or sending the capture fails no image will arrive, so the preview is
            // resumed here instead.
            repeatPreview();
        }
    }

    @Override
    public Size getPictureSize() {
        return pictureSize;
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Returns the driver's own list, which collectSizes clears and refills whenever startPreview
     * opens the camera.
     */
    @Override
    public SizeList getPreviewSizes() {
        return previewSizes;
    }

    @Override
    public SizeList getPictureSizes() {
        return pictureSizes;
    }
}
