/*
 * View-binding holder for the scan submit screen: a LinearLayout root holding three included
 * layouts for the failed, success and transmit views, each exposed as its own binding. inflate
 * builds the layout, optionally adds it to the parent, and hands the root to bind. bind looks up
 * the three children in order and throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.fendanix.android.R;

public final class ScanSubmitActivityBinding {
  private final LinearLayout rootView;

  public final ErrorLayoutBinding viewFailed;

  public final ItemCardBinding viewSuccess;

  public final ImageLoadingListBinding viewTransmit;

  private ScanSubmitActivityBinding(LinearLayout rootView,
      ErrorLayoutBinding viewFailed, ItemCardBinding viewSuccess,
      ImageLoadingListBinding viewTransmit) {
    this.rootView = rootView;
    this.viewFailed = viewFailed;
    this.viewSuccess = viewSuccess;
    this.viewTransmit = viewTransmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScanSubmitActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanSubmitActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens in addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_submit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanSubmitActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.view_failed;
      View viewFailed = ViewBindings.findChildViewById(rootView, R.id.view_failed);
      if (viewFailed == null) {
        break missingId;
      }
      // Each included view is bound right after its lookup, so bindings for earlier children may
      // already exist when a later lookup fails and the method throws.
      ErrorLayoutBinding binding_viewFailed = ErrorLayoutBinding.bind(viewFailed);

      id = R.id.view_success;
      View viewSuccess = ViewBindings.findChildViewById(rootView, R.id.view_success);
      if (viewSuccess == null) {
        break missingId;
      }
      ItemCardBinding binding_viewSuccess = ItemCardBinding.bind(viewSuccess);

      id = R.id.view_transmit;
      View viewTransmit = ViewBindings.findChildViewById(rootView, R.id.view_transmit);
      if (viewTransmit == null) {
        break missingId;
      }
      ImageLoadingListBinding binding_viewTransmit = ImageLoadingListBinding.bind(viewTransmit);

      return new ScanSubmitActivityBinding((LinearLayout) rootView, binding_viewFailed,
          binding_viewSuccess, binding_viewTransmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
