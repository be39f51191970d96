/*
 * Holds the content column, nested toolbar binding and scroll view of a scrolling survey layout.
 * bind searches for each under the root by id in a fixed order, binds the toolbar as soon as it is
 * found, and throws a NullPointerException naming the first absent view.
 */
package survey.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.ui.ids.IdRes;

public final class SurveyScrollBinding {
  private final RelativeLayout rootView;

  public final LinearLayout content;

  public final SurveyToolbarBinding toolbar;

  public final NestedScrollView scrollView;

  private SurveyScrollBinding(RelativeLayout rootView, LinearLayout content,
      SurveyToolbarBinding toolbar, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  public static SurveyScrollBinding bind(View rootView) {
    int id;
    missingId: {
      // The view with this id must be a LinearLayout here, or the cast throws ClassCastException.
      id = IdRes.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Goes through the data-binding lookup for the toolbar layout, so the toolbar's views are
      // reached through that binding's own fields.
      SurveyToolbarBinding binding_toolbar = SurveyToolbarBinding.bind(toolbar);

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SurveyScrollBinding((RelativeLayout) rootView, content, binding_toolbar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
