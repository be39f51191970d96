package app.camera.preview;

import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * The surface a camera driver draws its preview on. The listener is told each time the surface
 * becomes available or changes size.
 */
public abstract class CameraPreview {
    private Runnable listener;

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    protected void dispatchSurfaceChanged() {
        if (listener != null) {
            listener.run();
        }
    }

    public abstract View getView();

    public abstract SurfaceTexture getSurfaceTexture();

    public abstract boolean isAvailable();

    public int getWidth() {
        return getView().getWidth();
    }

    public int getHeight() {
        return getView().getHeight();
    }

    /**
     * Asks the preview view for a new layout pass after the driver chose a preview size.
     */
    public void requestLayout2() {
        getView().requestLayout();
    }
}
