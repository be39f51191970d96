/*
 * Gives typed access to the four required children of the email login screen, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and then defer to bind. bind looks up
 * each child by id in a fixed order and throws an exception naming the first id it cannot find.
 * getRoot returns the root view held by the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;
import androidx.viewbinding.ViewBindings;

// binding class
public final class LoginEmailActivityBinding {

  /**
   * Root RelativeLayout which is required
   */
  @NonNull
  private final RelativeLayout root;
  /**
   * Button referenced by id: button_forgot
   */
  @NonNull
  public final Button buttonForgot;

  /**
   * LinearLayout referenced by id: content
   */
  @NonNull
  public final LinearLayout content;

  /**
   * FendanixLoadingView referenced by id: loading_layout
   */
  @NonNull
  public final FendanixLoadingView loadingLayout;

  /**
   * FrameLayout referenced by id: toolbarContainer
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  private LoginEmailActivityBinding(@NonNull RelativeLayout root, @NonNull Button buttonForgot,
      @NonNull LinearLayout content, @NonNull FendanixLoadingView loadingLayout,
      @NonNull FrameLayout toolbarContainer) {
    this.root = root;
    this.buttonForgot = buttonForgot;
    this.content = content;
    this.loadingLayout = loadingLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the new root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so inflate returns the layout's own root.
    // Attaching is done explicitly below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.login_email_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.button_forgot;
      Button buttonForgot = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgot == null) {
        break missingId;
      }

      // Lookups run in this order, so if several ids are missing, the earliest of them is the one
      // named in the exception.
      id = com.fendanix.android.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FendanixLoadingView loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root cast requires that the view passed to bind be this layout's RelativeLayout root.
      return new LoginEmailActivityBinding((RelativeLayout) rootView, buttonForgot, content,
          loadingLayout, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
