package di;

import com.fendanix.android.R;

/**
 * What the recording overlay's icon tells: IDLE while it waits for the next capture, BUSY while
 * captured images are still being stitched.
 */
public enum OverlayIcon {
    IDLE(R.drawable.ic_recording_idle),
    BUSY(R.drawable.ic_recording_busy);

    public final int drawable;

    OverlayIcon(int drawable) {
        this.drawable = drawable;
    }
}
