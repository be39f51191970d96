package res;

import com.fendanix.android.R;

/**
 * Layouts that other layouts include, under the names their bindings and views use.
 */
public final class IncludeLayouts {
  public static final int camera_permission_view = R.layout.camera_permission_view;
  public static final int cancelFocusHack = R.layout.cancel_focus_hack;
  public static final int cancel_focus_hack = R.layout.cancel_focus_hack;
  public static final int contentLayout = R.layout.divider;
  public static final int divider = R.layout.divider;
  public static final int dummy_bind_id = R.layout.dummy_bind_id;
  public static final int toolbarActionbar = R.layout.toolbar_actionbar;
  public static final int toolbar_actionbar = R.layout.toolbar_actionbar;
  public static final int toolbar_progressbar = R.layout.toolbar_progressbar;
  public static final int transparent_dialog = R.layout.transparent_dialog;
  public static final int twoLineTextView = R.layout.two_line_text_view;
}
