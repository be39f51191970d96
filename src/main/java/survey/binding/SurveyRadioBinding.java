/*
 * Holds a radio group, the nested toolbar binding and the scroll view of a radio-button layout,
 * all found by id under the root in bind. On the first missing id bind throws a
 * NullPointerException with that resource's name; otherwise it returns a holder over a
 * RelativeLayout root.
 */
package survey.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.ui.ids.IdRes;

public final class SurveyRadioBinding {
  private final RelativeLayout rootView;

  public final RadioGroup radioGroup;

  public final SurveyToolbarBinding toolbar;

  public final NestedScrollView scrollView;

  private SurveyRadioBinding(RelativeLayout rootView, RadioGroup radioGroup,
      SurveyToolbarBinding toolbar, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  public static SurveyRadioBinding bind(View rootView) {
    int id;
    missingId: {
      // Found under IdRes.content; the view with that id must be a RadioGroup in this layout or
      // the cast fails.
      id = IdRes.content;
      RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the scroll view is checked.
      SurveyToolbarBinding binding_toolbar = SurveyToolbarBinding.bind(toolbar);

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new SurveyRadioBinding((RelativeLayout) rootView, radioGroup, binding_toolbar,
          scrollView);
    }
    // Reached only through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
