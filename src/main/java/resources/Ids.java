package resources;

import com.fendanix.android.R;

/**
 * View ids of the result and photo screens under the names those screens use.
 */
public final class Ids {
  public static final int title = R.id.title;
  public static final int message = R.id.message;
  public static final int image = R.id.image;
  public static final int close = R.id.close;
  public static final int pictureContainer = R.id.picture_container;
  public static final int picture = R.id.picture;
}
