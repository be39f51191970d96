/*
 * Binds a RelativeLayout-rooted text-answer screen to its answer field, an inner content layout, a
 * nested footer binding, cancel and next buttons and a scroll view. It throws a
 * NullPointerException naming the first required id that is not found.
 */
package survey.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.ui.ids.IdRes;

public final class SurveyTextEntryBinding {
  private final RelativeLayout rootView;

  public final EditText answerText;

  public final RelativeLayout contentLayout;

  public final SurveyToolbarBinding footer;

  public final Button cancelButton;

  public final Button nextButton;

  public final NestedScrollView scrollView;

  private SurveyTextEntryBinding(RelativeLayout rootView, EditText answerText,
      RelativeLayout contentLayout, SurveyToolbarBinding footer, Button cancelButton, Button nextButton,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }

  public static SurveyTextEntryBinding bind(View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are absent: answer_text is checked
    // first, scroll_view last.
    missingId: {
      id = IdRes.answer_text;
      EditText answerText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // contentLayout is a separate RelativeLayout found inside the root, not the root itself.
      id = IdRes.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The footer is bound from the scrollable_image child as a SurveyToolbarBinding.
      id = IdRes.scrollable_image;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      SurveyToolbarBinding binding_footer = SurveyToolbarBinding.bind(footer);

      id = IdRes.cancel_button;
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdRes.next_button;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a RelativeLayout.
      return new SurveyTextEntryBinding((RelativeLayout) rootView, answerText, contentLayout,
          binding_footer, cancelButton, nextButton, scrollView);
    }
    // getResourceName looks the id up in the root's Resources and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
