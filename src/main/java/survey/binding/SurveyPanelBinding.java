/*
 * Wraps a panel layout whose root is itself the panel, plus one confirm button found below it;
 * bind fails fast on a null root or an absent button.
 */
package survey.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendanix.android.R;

public final class SurveyPanelBinding {
  private final LinearLayout rootView;

  public final LinearLayout panel;

  public final Button confirmButton;

  private SurveyPanelBinding(LinearLayout rootView, LinearLayout panel, Button confirmButton) {
    this.rootView = rootView;
    this.panel = panel;
    this.confirmButton = confirmButton;
  }

  public static SurveyPanelBinding bind(View rootView) {
    // Checked up front because the root is cast and searched directly rather than reached through
    // a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The panel is the root itself, so it needs no id lookup; a root that is not a LinearLayout
    // throws ClassCastException.
    LinearLayout panel = (LinearLayout) rootView;

    Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.confirm_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SurveyPanelBinding((LinearLayout) rootView, panel, confirmButton);
  }
}
