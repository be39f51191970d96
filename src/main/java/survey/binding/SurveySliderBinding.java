/*
 * Binds a RelativeLayout-rooted slider screen to seven typed children: a nested footer binding,
 * four labels, a scroll view and a SeekBar. It fails with a NullPointerException naming the first
 * required id it cannot find.
 */
package survey.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.ui.ids.IdRes;

public final class SurveySliderBinding {
  private final RelativeLayout rootView;

  public final SurveyToolbarBinding footer;

  public final TextView minLabel;

  public final TextView maxLabel;

  public final TextView valueLabel;

  public final TextView hintLabel;

  public final NestedScrollView scrollView;

  public final SeekBar slider;

  private SurveySliderBinding(RelativeLayout rootView, SurveyToolbarBinding footer,
      TextView minLabel, TextView maxLabel, TextView valueLabel, TextView hintLabel,
      NestedScrollView scrollView, SeekBar slider) {
    this.rootView = rootView;
    this.footer = footer;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.valueLabel = valueLabel;
    this.hintLabel = hintLabel;
    this.scrollView = scrollView;
    this.slider = slider;
  }

  public static SurveySliderBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing child for the
    // message below.
    missingId: {
      // The footer comes from the child with id scrollable_image and is bound as a
      // SurveyToolbarBinding before the labels are checked.
      id = IdRes.scrollable_image;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      SurveyToolbarBinding binding_footer = SurveyToolbarBinding.bind(footer);

      id = IdRes.min_label;
      TextView minLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = IdRes.max_label;
      TextView maxLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = IdRes.value_label;
      TextView valueLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = IdRes.hint_label;
      TextView hintLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.slider;
      SeekBar slider = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Only reached when all seven children exist; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new SurveySliderBinding((RelativeLayout) rootView, binding_footer, minLabel,
          maxLabel, valueLabel, hintLabel, scrollView, slider);
    }
    // Android resource names have the package:type/entry form, so the message carries the full
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
