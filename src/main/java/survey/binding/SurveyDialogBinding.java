/*
 * Exposes the two buttons and the root layout of the survey dialog, built by the data-binding
 * library from a view that is already inflated.
 */
package survey.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.ids.LayoutRes;

public abstract class SurveyDialogBinding extends ViewDataBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  public final ConstraintLayout rootLayout;

  protected SurveyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.rootLayout = rootLayout;
  }

  public static SurveyDialogBinding bind(View view) {
    // Same as bindWithComponent with the default binding component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyDialogBinding bindWithComponent(View view,
      Object component) {
    // Resolves the registered binding for LayoutRes.survey_dialog over view and narrows it to this
    // type.
    return (SurveyDialogBinding)ViewDataBinding.bind(component, view, LayoutRes.survey_dialog);
  }
}
