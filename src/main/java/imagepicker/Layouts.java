package imagepicker;

import com.fendanix.android.R;

/**
 * Layouts of the photo source picker.
 */
public final class Layouts {
  public static final int photo_source_sheet = R.layout.photo_source_sheet;
}
