package resources;

import com.fendanix.android.R;

/**
 * Layouts of the result and photo screens under the names those screens use.
 */
public final class Layouts {
  public static final int validActivity = R.layout.valid_activity;
  public static final int photoViewActivity = R.layout.photo_view_activity;
  public static final int photo = R.layout.photo_view_item;
  public static final int photoFitWidth = R.layout.photo_view_item_fit_width;
}
