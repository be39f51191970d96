/*
 * Collects the views of a text-input survey screen: the toolbar as its own nested binding, the
 * input field and its layout, an icon and the scroll view. bind checks each required child in
 * order and builds the holder only when all five are present; otherwise it throws with the first
 * missing id.
 */
package survey.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ids.IdRes;

public final class SurveyInputBinding {
  private final RelativeLayout rootView;

  public final SurveyToolbarBinding toolbar;

  public final TextInputEditText inputEdit;

  public final TextInputLayout inputLayout;

  public final ImageView inputIcon;

  public final NestedScrollView scrollView;

  private SurveyInputBinding(RelativeLayout rootView, SurveyToolbarBinding toolbar,
      TextInputEditText inputEdit, TextInputLayout inputLayout,
      ImageView inputIcon, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.inputIcon = inputIcon;
    this.scrollView = scrollView;
  }

  public static SurveyInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.toolbar;
      // Found as a plain View, since its typed fields come from the toolbar's own binding rather
      // than from this layout.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the remaining checks, so it already exists when a
      // later missing view makes this method throw.
      SurveyToolbarBinding binding_toolbar = SurveyToolbarBinding.bind(toolbar);

      id = IdRes.input_edit;
      TextInputEditText inputEdit = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = IdRes.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdRes.input_icon;
      ImageView inputIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputIcon == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SurveyInputBinding((RelativeLayout) rootView, binding_toolbar, inputEdit,
          inputLayout, inputIcon, scrollView);
    }
    // getResourceName gives a full name of the form package:id/entry, which ties the message back
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
