/*
 * Helpers for runtime permissions. They check and request location and camera permissions and
 * detect a camera permission the user can no longer be asked for. They also build a dialog that
 * sends the user to the app's system settings page. Some members are static and others are
 * instance methods reached through INSTANCE.
 */
package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;
import rx.functions.Action0;

public final class PermissionHelper {

    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * The dialog cannot be dismissed with back or by touching outside it. The positive button runs
     * onOk and then opens settings; the negative button runs only onCancel. Either callback may be
     * null.
     */
    public static final Dialog createPermissionDialog(Context c, int titleId, int messageId, Action0 onOk, Action0 onCancel) {
        return new AlertDialog.Builder(c)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.settings, (di, which) -> {
                    if (onOk != null) {
                        onOk.call();
                    }
                    openAppSettings(c);
                })
                .setNegativeButton(android.R.string.cancel, (di, which) -> {
                    if (onCancel != null) {
                        onCancel.call();
                    }
                })
                .setCancelable(false).create();
    }

    public static final void openAppSettings(Context c) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets c be a context that is not an activity. The package Uri selects this app's
        // details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", c.getPackageName(), null));
        c.startActivity(intent);
    }

    public static final void requestLocationPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, requestCode);
    }

    public final boolean hasLocationPermission(Context context) {
        // True only if both coarse and fine location are granted, so coarse alone gives false.
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) && hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public final boolean shouldShowLocationRationale(Activity activity) {
        // Suggests a rationale only when the system does so for both fine and coarse location.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static final boolean hasCameraPermission(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static final void requestCameraPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
        }, requestCode);
    }

    public static final boolean isCameraPermissionPermanentlyDenied(Activity activity) {
        // Counts as permanently denied when the permission is missing and the system no longer
        // suggests a rationale. This also holds before the first request, because the rationale
        // flag is false then.
        return !hasCameraPermission(activity) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
    }

    public static final boolean hasPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
