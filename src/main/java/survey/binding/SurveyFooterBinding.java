/*
 * Wraps the survey footer layout in a view-binding holder that finds its button, icon and two text
 * views once and exposes them as final fields. Both inflate overloads end in bind, which checks
 * each required child in turn and throws on the first one absent.
 */
package survey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;

public final class SurveyFooterBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final ImageView icon;

  public final TextView primaryText;

  public final TextView secondaryText;

  private SurveyFooterBinding(ConstraintLayout rootView, Button actionButton,
      ImageView icon, TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SurveyFooterBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static SurveyFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent shape the root's layout params;
    // attaching is done by hand below, and a null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(LayoutRes.survey_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyFooterBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first missing
    // view; e.g. if the logo child is absent, the message names IdRes.logo and the later checks
    // never run.
    missingId: {
      id = IdRes.action_button;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.logo;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.primary_text;
      TextView primaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SurveyFooterBinding((ConstraintLayout) rootView, actionButton, icon, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
