/*
 * View-binding holder for a layout with a logo image, a nested scroll view and a two-line title;
 * bind finds each child below the root and throws naming the first id it cannot find. bind is the
 * only way to build it, so callers supply a root inflated elsewhere.
 */
package survey.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.fendanix.android.ui.widget.TwoLineTextView;

import app.ui.ids.IdRes;

public final class SurveyHeaderScrollBinding {
  private final RelativeLayout rootView;

  public final ImageView image;

  public final NestedScrollView scrollView;

  public final TwoLineTextView titleView;

  private SurveyHeaderScrollBinding(RelativeLayout rootView, ImageView image,
      NestedScrollView scrollView, TwoLineTextView titleView) {
    this.rootView = rootView;
    this.image = image;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  public static SurveyHeaderScrollBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the exception below reports the view that was missing,
    // e.g. scroll_view when only the image was found.
    missingId: {
      id = IdRes.logo;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TwoLineTextView titleView = (TwoLineTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SurveyHeaderScrollBinding((RelativeLayout) rootView, image, scrollView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
