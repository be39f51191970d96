package res;

import com.fendanix.android.R;

/**
 * Ids of views that bindings look up, and the keys under which views keep tags.
 */
public final class BindingTagKeys {
  public static final int TARGET_TAG = R.id.target_tag;
  public static final int buttonId = R.id.buttonId;
  public static final int picassoTarget = R.id.picassoTarget;
  public static final int progressBar = R.id.progressBar;
  public static final int progressBarId = R.id.progressBar;
  public static final int target = R.id.target;
  public static final int toolbar = R.id.toolbar_actionbar;
}
