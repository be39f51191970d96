package app.camera.preview;

import com.fendanix.android.R;

/**
 * The flash modes the scan screen offers; each carries the icon its toggle shows.
 */
public enum FlashMode {
    FLASH_OFF(R.drawable.ic_flash_off),
    FLASH_ON(R.drawable.ic_flash_on),
    FLASH_AUTO(R.drawable.ic_flash_auto);

    public final int icon;

    FlashMode(int icon) {
        this.icon = icon;
    }
}
