package permissions;

import com.fendanix.android.R;

/**
 * Title and message of the dialog shown when the camera permission was permanently denied.
 */
public final class PermissionStrings {
  public static final int titleRes = R.string.camera_permission_title;
  public static final int messageRes = R.string.camera_permission_message;
}
