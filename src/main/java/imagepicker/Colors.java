package imagepicker;

import com.fendanix.android.R;

/**
 * Icon tints of the photo source sheet.
 */
public final class Colors {
  public static final int camera_icon_tint = R.color.camera_icon_tint;
  public static final int gallery_icon_tint = R.color.gallery_icon_tint;
}
