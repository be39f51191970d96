/*
 * Builds a vertical panel in code and attaches it as an overlay window in show, detaching it again
 * in release. The shown flag makes both calls safe to repeat and lets the same panel be shown
 * again after release. The three buttons forward clicks to the Listener, while setVisible,
 * setIcon, setPreview and reset update the panel in place.
 */
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendanix.android.R;

import app.geometry.Size;
import di.OverlayIcon;

/**
 * The floating panel shown above other apps while a screen recording runs: a thumbnail of the
 * last capture, the state icon, and the capture, complete and cancel buttons.
 */
public final class OverlayView {

    public interface Listener {
        void onStart();

        void onCancel();

        void onComplete();
    }

    private final WindowManager windowManager;
    private final LinearLayout panel;
    private final ImageView preview;
    private final ImageView icon;
    /**
     * True between addView in show and removeView in release.
     */
    private boolean shown;

    public OverlayView(Context context, Size screenSize, Listener listener) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundResource(R.drawable.recording_overlay_background);

        // The thumbnail takes a fifth of the screen width and keeps the screen's proportions.
        int previewWidth = screenSize.getWidth() / 5;
        // For a 1080×1920 screen this gives 216/5-style integer division: 1080/5 = 216 and 1920/5
        // = 384, so the thumbnail box is 216×384.
        int previewHeight = screenSize.getHeight() / 5;
        preview = new ImageView(context);
        // FIT_CENTER scales the bitmap to fit inside the box without cropping, keeping the
        // bitmap's own proportions.
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        panel.addView(preview, new LinearLayout.LayoutParams(previewWidth, previewHeight));

        icon = new ImageView(context);
        // Starts with the idle icon until setIcon changes it.
        icon.setImageResource(OverlayIcon.IDLE.drawable);
        panel.addView(icon);

        panel.addView(button(context, R.string.recording_capture, v -> listener.onStart()));
        panel.addView(button(context, R.string.recording_complete, v -> listener.onComplete()));
        panel.addView(button(context, R.string.recording_cancel, v -> listener.onCancel()));
    }

    private static Button button(Context context, int text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    public void show() {
        if (shown) {
            // Adding a view the WindowManager already holds throws, so a second show is ignored.
            return;
        }
        // From Android O, overlays above other apps must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE
        // is used only below that level.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(panel, params);
        shown = true;
    }

    /**
     * Hidden while a capture runs, so the panel is not part of the screenshot.
     */
    public void setVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the panel's size, so the window does not resize while
        // hidden.
        panel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIcon(OverlayIcon overlayIcon) {
        icon.setImageResource(overlayIcon.drawable);
    }

    /**
     * Clears the thumbnail of the previous capture.
     */
    public void reset() {
        preview.setImageDrawable(null);
    }

    public void setPreview(Bitmap image) {
        preview.setImageBitmap(image);
    }

    public void release() {
        if (shown) {
            windowManager.removeView(panel);
            shown = false;
        }
    }
}
