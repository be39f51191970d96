// Stand-in for the device camera, where there is none (Robolectric). A test installs the JPEG that
// the "camera" takes; while one is installed, CameraView picks this driver. Taking a picture hands
// that JPEG to the callback, as a real driver hands the sensor's, so the app's own preview, save
// and upload code runs on it.
package camera.standin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;
import java.util.Set;

import app.camera.preview.CameraPreview;
import app.camera.preview.FlashMode;
import camera.Size;
import camera.SizeList;
import com.fendanix.android.ui.scan.driver.CameraDriver;

public final class StandInCameraDriver extends CameraDriver {
    private static volatile byte[] jpeg;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SizeList sizes = new SizeList();
    private final Size size;
    private FlashMode flashMode = FlashMode.FLASH_OFF;
    private boolean previewStarted;

    public StandInCameraDriver(Context context, CameraPreview preview, Callback2 callback) {
        super(context, callback, preview);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] picture = jpeg;
        if (picture != null) {
            BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
        }
        size = new Size(Math.max(options.outWidth, 1), Math.max(options.outHeight, 1));
        sizes.add(size);
    }

    /**
     * Makes CameraView pick this driver; every picture taken from then on is this JPEG.
     */
    public static void install(byte[] jpegBytes) {
        jpeg = jpegBytes;
    }

    public static void uninstall() {
        jpeg = null;
    }

    public static boolean isInstalled() {
        return jpeg != null;
    }

    @Override
    public FlashMode getFlashMode() {
        return flashMode;
    }

    /**
     * The stand-in has a flash: every mode of FlashMode is accepted.
     */
    @Override
    public boolean setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
        return true;
    }

    @Override
    public void startPreview() {
        previewStarted = true;
    }

    /**
     * Focusing always succeeds at once.
     */
    @Override
    public boolean isAutoFocusing() {
        if (!previewStarted) {
            return false;
        }
        callback.onCameraReady();
        handler.post(() -> callback.onAutoFocus(true));
        return true;
    }

    @Override
    public void stopPreview() {
        previewStarted = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public Size getPictureSize() {
        return size;
    }

    @Override
    public Size getPreviewSize() {
        return size;
    }

    @Override
    public SizeList getPreviewSizes() {
        return sizes;
    }

    @Override
    public SizeList getPictureSizes() {
        return sizes;
    }

    @Override
    public Set<FlashMode> getSupportedFlashModes() {
        return EnumSet.allOf(FlashMode.class);
    }

    /**
     * Takes a picture: the installed JPEG reaches the callback on the main thread, upright
     * (orientation 0).
     */
    @Override
    public void release() {
        byte[] picture = jpeg;
        if (!previewStarted || picture == null) {
            return;
        }
        handler.post(() -> callback.onPictureTaken(picture.clone(), 0));
    }
}
