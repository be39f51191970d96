package survey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import resources.R;

import java.util.Objects;

/**
 * View binding for the bonus_item_view layout (the card of BonusItemView). Every view is
 * required, and bind fails on the first one that is absent.
 */
public final class BonusItemViewBinding {
  private final View rootView;

  public final TextView titleText;

  public final ImageView image;

  public final View lockOverlay;

  public final ImageView lockImage;

  public final ImageView newBadge;

  public final TextView notificationCount;

  private BonusItemViewBinding(View rootView, TextView titleText, ImageView image, View lockOverlay,
      ImageView lockImage, ImageView newBadge, TextView notificationCount) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.image = image;
    this.lockOverlay = lockOverlay;
    this.lockImage = lockImage;
    this.newBadge = newBadge;
    this.notificationCount = notificationCount;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated into parent and attached to it, so parent itself becomes the root that
   * bind searches and getRoot returns. A null parent is rejected at once with a
   * NullPointerException naming "parent".
   */
  public static BonusItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.bonus_item_view, parent);
    return bind(parent);
  }

  public static BonusItemViewBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup. A null result breaks out, and the id still held
    // names the missing view in the exception. Reordering the steps changes which id is reported
    // when several are absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock_overlay;
      View lockOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ImageView newBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      return new BonusItemViewBinding(rootView, titleText, image, lockOverlay, lockImage,
          newBadge, notificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
