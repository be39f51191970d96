/*
 * Connects the forgot-password layout to typed fields. inflate loads the layout, optionally
 * attaches it, then hands the root to bind, which looks up the button, the content container, the
 * email field and the loading view by id. All four views are required, so bind either returns a
 * fully populated instance or throws naming the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

import androidx.viewbinding.ViewBindings;

public final class ForgotPasswordBinding {
    @NonNull
    public final Button buttonForgot;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final FendanixLoadingView loadingLayout;
    @NonNull
    private final RelativeLayout rootView;

    private ForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonForgot, @NonNull LinearLayout content, @NonNull TextInputEditText email, @NonNull FendanixLoadingView loadingLayout) {
        this.rootView = rootView;
        this.buttonForgot = buttonForgot;
        this.content = content;
        this.email = email;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        // resourceId always holds the id being checked, so when a lookup fails the exception below
        // names that view; e.g. if email is missing, the button and content lookups pass and the
        // message names the email id.
        int resourceId = R.id.button_forgot;
        Button resourceView = (Button) ViewBindings.findChildViewById(rootView, resourceId);
        if (resourceView != null) {
            resourceId = com.fendanix.android.R.id.content;
            LinearLayout resourceView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
            if (resourceView2 != null) {
                resourceId = R.id.email;
                TextInputEditText resourceView3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, resourceId);
                if (resourceView3 != null) {
                    resourceId = R.id.loading_layout;
                    FendanixLoadingView resourceView4 = (FendanixLoadingView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (resourceView4 != null) {
                        // The root itself must be a RelativeLayout; any other root type fails this
                        // cast with a ClassCastException.
                        return new ForgotPasswordBinding((RelativeLayout) rootView, resourceView, resourceView2, resourceView3, resourceView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false defers
        // attaching; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.forgot_password_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent for layout params and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
