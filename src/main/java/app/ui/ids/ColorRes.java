package app.ui.ids;

import com.fendanix.android.R;

/**
 * Colors of the survey and poll screens, under the names their fragments use.
 */
public final class ColorRes {
  public static final int blackest = R.color.blackest;
  public static final int dialog_gallery = R.color.dialog_gallery;
  public static final int dialog_screenshot = R.color.dialog_screenshot;
  public static final int dialog_stitch = R.color.dialog_stitch;
  public static final int processingColor = R.color.processingColor;
  public static final int selectedColor = R.color.selectedColor;
  public static final int warning = R.color.warning;
  public static final int white = R.color.white;
}
