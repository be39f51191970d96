/*
 * View binding for the targeted coupons dialog layout, holding its scroll view root, a
 * do-not-show-again checkbox and two buttons. inflate builds the layout and passes it to bind.
 * bind looks up each required child and returns the binding only when all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class DashboardTargetedCouponsDialogBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox doNotShowAgainCheckBox;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final Button laterButton;

  private DashboardTargetedCouponsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox doNotShowAgainCheckBox, @NonNull Button enableButton,
      @NonNull Button laterButton) {
    this.rootView = rootView;
    this.doNotShowAgainCheckBox = doNotShowAgainCheckBox;
    this.enableButton = enableButton;
    this.laterButton = laterButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTargetedCouponsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below when it is
    // requested.
    View root = inflater.inflate(R.layout.dashboard_targeted_coupons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTargetedCouponsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a view is missing, the labeled block is left
    // with id naming that view, and the error message reports its resource name.
    missingId: {
      id = R.id.doNotShowAgainCheckBox;
      CheckBox doNotShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.enable;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.later;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // The root view must be a NestedScrollView; any other type fails this cast.
      return new DashboardTargetedCouponsDialogBinding((NestedScrollView) rootView, doNotShowAgainCheckBox,
          enableButton, laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
