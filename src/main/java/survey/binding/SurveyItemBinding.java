/*
 * Binds a survey list item whose layout is inflated straight into its parent, so the parent itself
 * serves as the root the lookups search. bind walks seven required children in order, from
 * container to subtitle, and throws naming the first missing one; on success every field refers to
 * a view inside that root.
 */
package survey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;

import java.util.Objects;

public final class SurveyItemBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into.
   */
  private final View rootView;

  public final ConstraintLayout container;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final FrameLayout contentFrame;

  public final TextView titleText;

  public final ImageView statusIcon;

  public final TextView subtitleText;

  private SurveyItemBinding(View rootView, ConstraintLayout container,
      ImageView iconStart, ImageView iconEnd,
      FrameLayout contentFrame, TextView titleText,
      ImageView statusIcon, TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
  }

  /**
   * When built through inflate this is the parent that was passed in, not a view created by the
   * layout.
   */
  public View getRoot() {
    return rootView;
  }

  public static SurveyItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout is added directly to it; a null fails here with the
    // message parent rather than inside inflate.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, so
    // there is no separate root view to keep.
    inflater.inflate(LayoutRes.survey_item, parent);
    // Binding parent means every lookup runs over all of parent's children.
    return bind(parent);
  }

  public static SurveyItemBinding bind(View rootView) {
    int id;
    // Each step sets id first; e.g. if icon_end is absent, id holds IdRes.icon_end when the block
    // is left, and content_frame onward are not searched.
    missingId: {
      id = IdRes.container;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.logo;
      ImageView iconStart = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = IdRes.icon_end;
      ImageView iconEnd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = IdRes.content_frame;
      FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = IdRes.title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.status_icon;
      ImageView statusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = IdRes.subtitle_text;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View type is accepted.
      return new SurveyItemBinding(rootView, container, iconStart, iconEnd, contentFrame,
          titleText, statusIcon, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
