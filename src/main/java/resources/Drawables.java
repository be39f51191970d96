package resources;

import com.fendanix.android.R;

/**
 * Drawables of the result and photo screens under the names those screens use.
 */
public final class Drawables {
  public static final int validIcon = R.drawable.valid;
  public static final int invalidIcon = R.drawable.invalid;
  public static final int placeholder = R.drawable.photo_placeholder;
}
