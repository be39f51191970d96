/*
 * Backs the camera preview with a TextureView that fills its parent. The constructor adds the view
 * to the parent at once and forwards both the available and the resized surface events to
 * dispatchSurfaceChanged, so the driver's listener runs on either; per-frame updates are ignored.
 * getSurfaceTexture and isAvailable read straight from the view, so they report a usable surface
 * only after the available event.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A CameraPreview on a TextureView that is added to the given parent.
 */
public class TextureCameraPreview extends CameraPreview {
    private final TextureView textureView;

    public TextureCameraPreview(Context context, ViewGroup parent) {
        textureView = new TextureView(context);
        // Added to the parent before the listener is set; the surface events only start once the
        // view is attached and laid out.
        parent.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                dispatchSurfaceChanged();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                dispatchSurfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself; no
                // listener is told that the surface went away.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public View getView() {
        return textureView;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return textureView.getSurfaceTexture();
    }

    @Override
    public boolean isAvailable() {
        return textureView.isAvailable();
    }
}
