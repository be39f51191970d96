/*
 * Each constant repeats a drawable id of the app's R class; only processingImage goes by a name
 * other than its resource's.
 */
package app.ui.ids;

import com.fendanix.android.R;

/**
 * Drawables under the names the survey bindings use.
 */
public final class Drawable2 {
  public static final int common_drawable_colored_primary = R.drawable.common_drawable_colored_primary;
  public static final int indicator_active = R.drawable.indicator_active;
  public static final int indicator_inactive = R.drawable.indicator_inactive;
  public static final int processingImage = R.drawable.ic_survey_processing;
}
