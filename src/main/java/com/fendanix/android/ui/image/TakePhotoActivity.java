/*
 * Runs a single photo capture for a caller and returns the image location as its result. It checks
 * the camera permission and asks for it if missing. Once the permission is granted, it hands an
 * IMAGE_CAPTURE intent to another app, with the output location taken from the cameraTemp extra.
 * Three flags record whether it is waiting for the image, for a permission answer, or for a return
 * after the permission dialog; they are saved across recreation so the flow resumes instead of
 * restarting. Each path ends in closeActivity, and a result is set only when capture returns
 * RESULT_OK.
 */
package com.fendanix.android.ui.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.BooleanExtraGetter;
import app.ui.base.BooleanExtraSetter;
import app.ui.base.ExtraProperty;
import app.ui.base.ParcelableExtraGetter;
import app.ui.base.ParcelableExtraSetter;

import errors.DefaultErrorHandler;

import app.helpers.PermissionHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import permissions.PermissionStrings;

import app.util.ContextExtensionsKt;

public final class TakePhotoActivity extends AppCompatActivity {

    /**
     * Property descriptors for the two extras. getCameraTemp reads index 0 and
     * getShowNeverShowAgain reads index 1, so the order here must match.
     */
    static final KProperty<?>[] properties = {
            Reflection.property1(new PropertyReference1Impl(TakePhotoActivity.class, "cameraTemp", "getCameraTemp()Landroid/net/Uri;", 0)),
            Reflection.property1(new PropertyReference1Impl(TakePhotoActivity.class, "showNeverShowAgain", "getShowNeverShowAgain()Z", 0))
    };
    public static final Companion companion = new Companion(null);

    private boolean waitingImageResult;
    /**
     * Set by the permission dialog's positive action, so that onStart re-checks the permission on
     * the next start.
     */
    private boolean waitingPermission;
    private boolean waitingPermissionResult;

    private final ExtraProperty cameraTemp = new ExtraProperty<>(ParcelableExtraGetter.INSTANCE, ParcelableExtraSetter.INSTANCE);
    /**
     * An absent extra reads as false, which suppresses the permanently-denied dialog.
     */
    private final ExtraProperty showNeverShowAgain = new ExtraProperty<Boolean>(new BooleanExtraGetter(false), BooleanExtraSetter.INSTANCE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start begins the flow; a recreated instance resumes from the saved flags.
        if (savedInstanceState == null) {
            ensureCameraPermission();
        } else {
            this.waitingImageResult = savedInstanceState.getBoolean("waitImageResult");
            boolean waitPermission = savedInstanceState.getBoolean("waitPermission");
            this.waitingPermission = waitPermission;
            this.waitingPermissionResult = savedInstanceState.getBoolean("waitPermissionResult");
            // With no step pending, no callback will arrive for this instance, so it closes.
            if (!this.waitingImageResult && !waitPermission && !this.waitingPermissionResult) {
                closeActivity();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putBoolean("waitImageResult", this.waitingImageResult);
        outState.putBoolean("waitPermission", this.waitingPermission);
        outState.putBoolean("waitPermissionResult", this.waitingPermissionResult);
    }

    private final void ensureCameraPermission() {
        if (PermissionHelper.hasCameraPermission(this)) {
            startCapture();
        } else {
            // Marked before the request so that a recreation during the system prompt still counts
            // as waiting.
            this.waitingPermissionResult = true;
            PermissionHelper.requestCameraPermission(this, 1919);
        }
    }

    private final void startCapture() {
        // The camera app writes the image to the cameraTemp location passed in the output extra,
        // and onActivityResult hands that same location back to the caller.
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", getCameraTemp());
        Intrinsics.checkNotNullExpressionValue(captureIntent, "putExtra(...)");
        launchCapture(captureIntent, 10);
    }

    private final void launchCapture(Intent intent, int requestCode) {
        // If no app can handle the intent, the failure is reported and the screen closes.
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.waitingImageResult = true;
            startActivityForResult(intent, requestCode);
        } else {
            DefaultErrorHandler.forContext(this).call(new IllegalStateException("No application found to handle capture intent"));
            closeActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared for any request code, since the only permission request here is the camera one.
        this.waitingPermissionResult = false;
        if (PermissionHelper.hasCameraPermission(this)) {
            startCapture();
        } else if (PermissionHelper.isCameraPermissionPermanentlyDenied(this) && getShowNeverShowAgain()) {
            TakePhotoActivity activity = this;
            PermissionHelper.createPermissionDialog(this, PermissionStrings.titleRes, PermissionStrings.messageRes, () -> markWaitingPermission(activity), () -> closeOnDeny(activity)).show();
        } else {
            closeActivity();
        }
    }

    private static final void markWaitingPermission(TakePhotoActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // onStart reads this flag and retries once the activity is started again.
        activity.waitingPermission = true;
    }

    private static final void closeOnDeny(TakePhotoActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.closeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, and any request code, finishes without setting a
        // result.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().setData(getCameraTemp()));
        }
        closeActivity();
    }

    private final void closeActivity() {
        ContextExtensionsKt.finishWithoutAnimation(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.waitingPermission) {
            // Cleared before the check so the retry runs once per dialog acceptance.
            this.waitingPermission = false;
            if (PermissionHelper.hasCameraPermission(this)) {
                startCapture();
            } else {
                closeActivity();
            }
        }
    }

    public final Uri getCameraTemp() {
        return (Uri) this.cameraTemp.getValue(this, properties[0]);
    }

    public final boolean getShowNeverShowAgain() {
        return ((Boolean) this.showNeverShowAgain.getValue(this, properties[1])).booleanValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
