package resources;

import com.fendanix.android.R;

/**
 * Colors under the names the screens use.
 */
public final class Colors {
  public static final int error = R.color.error;
}
