/*
 * Declares the email-edit layout's input field, its text layout and the submit button, plus an
 * EditEmailActivity.EmailFormState presenter variable. The subclass binds the presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.profile.EditEmailActivity;

public abstract class EditEmailBinding extends ViewDataBinding {
  public final TextInputEditText emailInput;
  public final TextInputLayout emailLayout;
  public final Button submitButton;
  /**
   * Null until setPresenter runs; the subclass defines what binding it triggers.
   */
  protected EditEmailActivity.EmailFormState presenter;

  protected EditEmailBinding(Object bindingComponent, View root, int localFieldCount,
      TextInputEditText emailInput, TextInputLayout emailLayout, Button submitButton) {
    super(bindingComponent, root, localFieldCount);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.submitButton = submitButton;
  }

  public abstract void setPresenter(EditEmailActivity.EmailFormState presenter);
}
