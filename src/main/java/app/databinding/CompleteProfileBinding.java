/*
 * Binds nine required child views of a layout whose root is a NestedScrollView. Only bind is
 * offered, so the caller must already hold the inflated root. bind fetches the views by id in a
 * fixed order and stops at the first one it cannot find, naming that id in a NullPointerException.
 * Otherwise it builds an instance whose final fields all refer to views that were found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class CompleteProfileBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final ConstraintLayout completeContainer;

  @NonNull
  public final CardView completeRoot;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final CardView helpRoot;

  @NonNull
  public final TextView snapNew;

  private CompleteProfileBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backdrop,
      @NonNull Button completeButton, @NonNull ImageView completeIcon,
      @NonNull ConstraintLayout completeContainer, @NonNull CardView completeRoot,
      @NonNull Button helpButton, @NonNull ImageView helpIcon, @NonNull CardView helpRoot,
      @NonNull TextView snapNew) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.completeButton = completeButton;
    this.completeIcon = completeIcon;
    this.completeContainer = completeContainer;
    this.completeRoot = completeRoot;
    this.helpButton = helpButton;
    this.helpIcon = helpIcon;
    this.helpRoot = helpRoot;
    this.snapNew = snapNew;
  }

  @NonNull
  public static CompleteProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so on an early exit it names the missing view. Views
    // after it are not checked, so only one is reported even when several are absent.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, R.id.backdrop);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.complete_btn;
      Button completeButton = ViewBindings.findChildViewById(rootView, R.id.complete_btn);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.complete_icon;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, R.id.complete_icon);
      if (completeIcon == null) {
        break missingId;
      }

      // The local name differs from the field: this lookup fills completeContainer.
      id = R.id.complete_profile_container;
      ConstraintLayout completeProfileContainer = ViewBindings.findChildViewById(rootView, R.id.complete_profile_container);
      if (completeProfileContainer == null) {
        break missingId;
      }

      id = R.id.complete_root;
      CardView completeRoot = ViewBindings.findChildViewById(rootView, R.id.complete_root);
      if (completeRoot == null) {
        break missingId;
      }

      id = R.id.help_btn;
      Button helpButton = ViewBindings.findChildViewById(rootView, R.id.help_btn);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, R.id.help_icon);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.help_root;
      CardView helpRoot = ViewBindings.findChildViewById(rootView, R.id.help_root);
      if (helpRoot == null) {
        break missingId;
      }

      id = R.id.snap_new;
      TextView snapNew = ViewBindings.findChildViewById(rootView, R.id.snap_new);
      if (snapNew == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException, but
      // only after all nine lookups succeed.
      return new CompleteProfileBinding((NestedScrollView) rootView, backdrop, completeButton,
          completeIcon, completeProfileContainer, completeRoot, helpButton, helpIcon, helpRoot,
          snapNew);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
