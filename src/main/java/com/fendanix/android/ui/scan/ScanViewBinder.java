/*
 * Groups a static binder entry point that takes a View and a CameraView.
 */
package com.fendanix.android.ui.scan;

import android.view.View;

import com.fendanix.android.ui.scan.driver.CameraView;

class ScanViewBinder {

    // Does nothing.
    public static void bindCameraView(View view, CameraView cameraView) {
    }
}
