package resources;

import com.fendanix.android.R;

/**
 * Drawables under the names the cashout screens use.
 */
public final class DrawableIds {
  public static final int ic_processing = R.drawable.ic_survey_processing;
}
