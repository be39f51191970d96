/*
 * Static queries about the device and OS: the SDK level, the camera feature and camera2 hardware,
 * the external storage state and network connectivity. Each call reads the current system state;
 * hasLegacyCamera logs any failure and returns false instead of throwing.
 */
package app.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import app.log.Log2;

public class DeviceCapabilities {

    /**
     * Returns false unconditionally.
     */
    public static boolean isFeatureDisabled() {
        return false;
    }

    public static boolean isSdkExactly(int version) {
        return Build.VERSION.SDK_INT == version;
    }

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * True only when the state is exactly MEDIA_MOUNTED; a read-only mount gives false.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns true only on API 21 or later when some camera both faces back and reports a hardware
     * level other than LEGACY. A null hardware level counts as LEGACY. Below API 21, or when no
     * camera matches, it returns false.
     */
    public static boolean hasLegacyCamera(Context context) {
        try {
            if (isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                String[] cameraIds = cameraManager.getCameraIdList();
                for (String cameraId : cameraIds) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Integer supportedLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    Integer facingBack = characteristics.get(CameraCharacteristics.LENS_FACING);

                    boolean backFacingCamera = (facingBack != null && facingBack == CameraMetadata.LENS_FACING_BACK);
                    boolean legacy = (supportedLevel == null || supportedLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
                    if (backFacingCamera && !legacy) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            // Because Throwable is caught, even errors raised by the camera service are logged and
            // turn into false.
            Log2.warnThrowable(t);
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means there is no connection. A network that is still connecting
        // counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
