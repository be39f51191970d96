/*
 * Gives typed access to the views of the auth_activity layout. Either overload of inflate inflates
 * the layout and calls bind, or a caller hands bind a root it already has. bind looks up the
 * button, the scroll view and the form container by id and stores them in final fields. A view
 * that cannot be found makes bind throw, so a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class AuthActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAuth;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout emailFormContent;

  private AuthActivityBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAuth,
      @NonNull ScrollView contentScroll, @NonNull LinearLayout emailFormContent) {
    this.rootView = rootView;
    this.buttonAuth = buttonAuth;
    this.contentScroll = contentScroll;
    this.emailFormContent = emailFormContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only supplies layout parameters;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.auth_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left early it holds the id of the
    // first view not found, and that id is turned into a resource name for the message.
    missingId: {
      id = R.id.button_auth;
      Button buttonAuth = ViewBindings.findChildViewById(rootView, R.id.button_auth);
      if (buttonAuth == null) {
        break missingId;
      }

      id = com.fendanix.android.R.id.content;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, com.fendanix.android.R.id.content);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.email_form_content;
      LinearLayout emailFormContent = ViewBindings.findChildViewById(rootView, R.id.email_form_content);
      if (emailFormContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AuthActivityBinding((LinearLayout) rootView, buttonAuth, contentScroll,
          emailFormContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
