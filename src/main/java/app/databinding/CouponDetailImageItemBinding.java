/*
 * Wraps a layout whose root is a single ImageView, so the binding's root and its imageView field
 * are the same object; inflate creates the view and bind only checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendanix.android.R;

public final class CouponDetailImageItemBinding {
  private final ImageView rootView;

  public final ImageView imageView;

  private CouponDetailImageItemBinding(ImageView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public ImageView getRoot() {
    return rootView;
  }

  public static CouponDetailImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent still supplies layout params, then added by
    // hand only when asked; bind runs on the new view either way.
    View root = inflater.inflate(R.layout.coupon_detail_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponDetailImageItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView) rootView;

    return new CouponDetailImageItemBinding(imageView, imageView);
  }
}
