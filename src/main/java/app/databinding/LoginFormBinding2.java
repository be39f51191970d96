/*
 * Collects the login form's button, two text fields and their TextInputLayout wrappers from a view
 * that has already been inflated. bind looks each one up by id in a fixed order and leaves the
 * labelled block at the first absent id. It then throws a NullPointerException whose message
 * carries that id's resource name. The root is kept as a plain View, so no cast is applied and any
 * view type can serve as the form's container.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

// binding class
public final class LoginFormBinding2 {

  /**
   * Root View which is required
   */
  @NonNull
  private final View root;
  /**
   * Button referenced by id: button_login
   */
  @NonNull
  public final Button loginButton;

  /**
   * TextInputEditText referenced by id: email
   */
  @NonNull
  public final TextInputEditText email;

  /**
   * TextInputLayout referenced by id: emailWrapper
   */
  @NonNull
  public final TextInputLayout emailWrapper;

  /**
   * TextInputEditText referenced by id: password
   */
  @NonNull
  public final TextInputEditText password;

  /**
   * TextInputLayout referenced by id: passwordWrapper
   */
  @NonNull
  public final TextInputLayout passwordWrapper;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private LoginFormBinding2(@NonNull View root, @NonNull Button loginButton,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailWrapper,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordWrapper) {
    this.root = root;
    this.loginButton = loginButton;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
  }

  @NonNull
  public static LoginFormBinding2 bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the throw after the block reports
    // exactly the one that failed. If email was found but emailWrapper was not, the message names
    // emailWrapper.
    int id;
    missingId:
    {
      // The field is named loginButton but is found by the id button_login.
      id = R.id.button_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordWrapper;
      TextInputLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      // All five children must be present. A form with, say, only the email and password fields
      // cannot be bound and reaches the throw below.
      return new LoginFormBinding2(rootView, loginButton, email, emailWrapper, password,
          passwordWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
