/*
 * Each constant repeats a dimension id from the app's R class; the two names ending in
 * DimensionTextSize hold text-spacing dimensions under those names.
 */
package app.ui.ids;

import com.fendanix.android.R;

/**
 * Dimensions under the names the survey screens and bindings use.
 */
public final class DimenRes {
  public static final int common_text_spacing_high_medium_pt5DimensionTextSize = R.dimen.common_text_spacing_high_medium_pt5;
  public static final int common_text_spacing_low_mediumDimensionTextSize = R.dimen.common_text_spacing_low_medium;
  public static final int content_elevation = R.dimen.content_elevation;
  public static final int scroll_elevation = R.dimen.scroll_elevation;
  public static final int textSizeFaq1 = R.dimen.textSizeFaq1;
  public static final int textSizeFaq2 = R.dimen.textSizeFaq2;
}
