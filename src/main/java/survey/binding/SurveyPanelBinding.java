package survey.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class SurveyPanelBinding {
  private final LinearLayout rootView;

  public final LinearLayout panel;

  private SurveyPanelBinding(LinearLayout rootView, LinearLayout panel) {
    this.rootView = rootView;
    this.panel = panel;
  }

  /**
   * The root is the panel itself, so both fields hold the same view. A root that is not a
   * LinearLayout throws ClassCastException.
   */
  public static SurveyPanelBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout panel = (LinearLayout) rootView;

    return new SurveyPanelBinding((LinearLayout) rootView, panel);
  }
}
