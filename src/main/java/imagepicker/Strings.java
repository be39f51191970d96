package imagepicker;

import com.fendanix.android.R;

/**
 * Texts of the photo picker.
 */
public final class Strings {
  public static final int picker_file_problem = R.string.picker_file_problem;
}
