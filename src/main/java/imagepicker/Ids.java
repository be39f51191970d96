package imagepicker;

import com.fendanix.android.R;

/**
 * View ids of the photo source sheet.
 */
public final class Ids {
  public static final int camera_option = R.id.camera_option;
  public static final int gallery_option = R.id.gallery_option;
  public static final int camera_icon = R.id.camera_icon;
  public static final int gallery_icon = R.id.gallery_icon;
}
