/*
 * View binding for a registration layout. inflate builds the view tree and then calls bind. bind
 * looks up each required child by id and returns a holder of typed references, or throws naming
 * the first id it could not find. Every field is final and set once in the private constructor,
 * and getRoot returns the RelativeLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

import androidx.viewbinding.ViewBindings;

public final class RegisterFacebookActivityBinding {
  private final RelativeLayout rootView;

  public final TextInputEditText activationCodeInput;

  public final TextInputLayout activationCodeWrapper;

  public final CheckBox agreementCheckBox;

  public final TextView agreementText;

  public final Button registerButton;

  public final LinearLayout contentLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailWrapper;

  public final TextInputEditText firstNameInput;

  public final TextInputLayout firstNameWrapper;

  public final TextInputEditText lastNameInput;

  public final TextInputLayout lastNameWrapper;

  public final FendanixLoadingView loadingView;

  private RegisterFacebookActivityBinding(RelativeLayout rootView,
      TextInputEditText activationCodeInput,
      TextInputLayout activationCodeWrapper, CheckBox agreementCheckBox,
      TextView agreementText, Button registerButton,
      LinearLayout contentLayout, TextInputEditText emailInput,
      TextInputLayout emailWrapper, TextInputEditText firstNameInput,
      TextInputLayout firstNameWrapper, TextInputEditText lastNameInput,
      TextInputLayout lastNameWrapper, FendanixLoadingView loadingView) {
    this.rootView = rootView;
    this.activationCodeInput = activationCodeInput;
    this.activationCodeWrapper = activationCodeWrapper;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
    this.registerButton = registerButton;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.emailWrapper = emailWrapper;
    this.firstNameInput = firstNameInput;
    this.firstNameWrapper = firstNameWrapper;
    this.lastNameInput = lastNameInput;
    this.lastNameWrapper = lastNameWrapper;
    this.loadingView = loadingView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RegisterFacebookActivityBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  public static RegisterFacebookActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so root is the layout's own
    // root, not the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.register_facebook_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterFacebookActivityBinding bind(View rootView) {
    // The id being looked up is kept outside the block, so the exception can name the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; when every lookup
    // succeeds, the return inside the block exits first.
    missingId: {
      id = R.id.activationCode;
      // The lookups run in a fixed order, so when several views are missing the exception names
      // the first one in this sequence.
      TextInputEditText activationCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (activationCodeInput == null) {
        break missingId;
      }

      id = R.id.activationCodeWrapper;
      TextInputLayout activationCodeWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (activationCodeWrapper == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      CheckBox agreementCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.button_register;
      Button registerButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = com.fendanix.android.R.id.content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      TextInputLayout emailWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextInputEditText firstNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstNameWrapper;
      TextInputLayout firstNameWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameWrapper == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameWrapper;
      TextInputLayout lastNameWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrapper == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FendanixLoadingView loadingView = (FendanixLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new RegisterFacebookActivityBinding((RelativeLayout) rootView, activationCodeInput,
          activationCodeWrapper, agreementCheckBox, agreementText, registerButton, contentLayout,
          emailInput, emailWrapper, firstNameInput, firstNameWrapper, lastNameInput,
          lastNameWrapper, loadingView);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
