/*
 * Holds typed references to the views of an auto-complete survey layout and attaches them to an
 * existing view tree through the data-binding library. The static bind call resolves the concrete
 * subclass registered for LayoutRes.auto_complete_survey. That subclass fills the final view
 * fields through this constructor and stores whatever is handed to setListener in the listener
 * field.
 */
package survey.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

import app.poll.ui.FormFragment;
import app.ui.ids.LayoutRes;

public abstract class AutoCompleteSurveyBinding extends ViewDataBinding {
  /**
   * Binding of the toolbar layout, so the toolbar's views are reached through this nested object
   * rather than as fields of this class.
   */
  public final SurveyToolbarBinding toolbar;

  public final InstantAutoComplete primaryInput;

  public final ImageView iconView;

  public final InstantAutoComplete secondaryInput;

  public final NestedScrollView scrollView;

  public final TextInputEditText textInput;

  public final TextInputLayout inputLayout;

  protected AutoCompleteSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurveyToolbarBinding toolbar, InstantAutoComplete primaryInput, ImageView iconView,
      InstantAutoComplete secondaryInput, NestedScrollView scrollView, TextInputEditText textInput,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.primaryInput = primaryInput;
    this.iconView = iconView;
    this.secondaryInput = secondaryInput;
    this.scrollView = scrollView;
    this.textInput = textInput;
    this.inputLayout = inputLayout;
  }

  /**
   * Starts null; the abstract setListener is where a concrete subclass stores the form state it is
   * given.
   */
  protected FormFragment.FormState listener;

  public abstract void setListener(FormFragment.FormState listener);

  public static AutoCompleteSurveyBinding bind(View view) {
    // Uses the app-wide default component, so callers that need no custom binding adapters can
    // pass just the view.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoCompleteSurveyBinding bindWithComponent(View view,
      Object component) {
    // The library picks the binding class registered for this layout id and builds it over view;
    // the cast holds as long as that class extends this one.
    return (AutoCompleteSurveyBinding)ViewDataBinding.bind(component, view, LayoutRes.auto_complete_survey);
  }
}
