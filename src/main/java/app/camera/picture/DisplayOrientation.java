package app.camera.picture;

import android.view.Surface;

/**
 * Turns the display rotation and the back camera's sensor orientation into the clockwise angle by
 * which a camera image must be turned to stand upright on the display.
 */
public final class DisplayOrientation {

    private DisplayOrientation() {
    }

    public static int calculate(int displayRotation, int sensorOrientation) {
        int degrees;
        switch (displayRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }
}
