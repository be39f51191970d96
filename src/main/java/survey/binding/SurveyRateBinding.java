/*
 * Binds a RelativeLayout-rooted rating screen to ten typed child references, three of them wrapped
 * as nested bindings, by checking each required id in a fixed order. The first id not found is
 * reported by resource name in a NullPointerException, and nothing is returned.
 */
package survey.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.ui.ids.IdRes;
import com.fendanix.android.common_surveys.ui.RateView;

public final class SurveyRateBinding {
  private final RelativeLayout rootView;

  public final TextView titleText;

  public final SurveyToolbarBinding footer;

  public final TextView descriptionText;

  public final TextView valueText;

  public final LinearLayout ratingContainer;

  public final SurveyDialogBinding stepBinding;

  public final SurveyPanelBinding progressBinding;

  public final NestedScrollView scrollView;

  public final RateView rateView;

  public final Space spacer;

  private SurveyRateBinding(RelativeLayout rootView, TextView titleText,
      SurveyToolbarBinding footer, TextView descriptionText, TextView valueText,
      LinearLayout ratingContainer, SurveyDialogBinding stepBinding,
      SurveyPanelBinding progressBinding, NestedScrollView scrollView, RateView rateView, Space spacer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.footer = footer;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.ratingContainer = ratingContainer;
    this.stepBinding = stepBinding;
    this.progressBinding = progressBinding;
    this.scrollView = scrollView;
    this.rateView = rateView;
    this.spacer = spacer;
  }

  public static SurveyRateBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the block leaves it naming the first
    // missing child.
    missingId: {
      id = IdRes.title_text;
      // Each cast to a concrete widget type throws ClassCastException if the child found under
      // that id is of another type.
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The footer's SurveyToolbarBinding is bound from the child with id scrollable_image.
      id = IdRes.scrollable_image;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      SurveyToolbarBinding binding_footer = SurveyToolbarBinding.bind(footer);

      id = IdRes.description_text;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = IdRes.value_text;
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdRes.rating_container;
      LinearLayout ratingContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // The child with id footer_next becomes stepBinding, a SurveyDialogBinding, and the child
      // with id header becomes progressBinding, a SurveyPanelBinding. Each nested bind runs right
      // after its own lookup, before later children are checked.
      id = IdRes.footer_next;
      View stepBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepBinding == null) {
        break missingId;
      }
      SurveyDialogBinding binding_stepBinding = SurveyDialogBinding.bind(stepBinding);

      id = IdRes.header;
      View progressBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      SurveyPanelBinding binding_progressBinding = SurveyPanelBinding.bind(progressBinding);

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.rate_view;
      // RateView is a custom widget, so the child with id rate_view must be that class for the
      // cast to succeed.
      RateView rateView = (RateView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = IdRes.spacer;
      Space spacer = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // All ten children were found at this point; the root cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new SurveyRateBinding((RelativeLayout) rootView, titleText, binding_footer,
          descriptionText, valueText, ratingContainer, binding_stepBinding, binding_progressBinding,
          scrollView, rateView, spacer);
    }
    // Reached only through a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
