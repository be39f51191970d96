/*
 * Abstract data binding base for the password editing form. It exposes the password input, the
 * text input layout around it and the submit button, and holds the PasswordFormState these views
 * are bound to. Subclasses supply setViewModel, while getViewModel returns the viewModel field as
 * stored, which is null until one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.profile.EditPasswordActivity;

public abstract class EditPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final Button submitButton;

    protected EditPasswordActivity.PasswordFormState viewModel;

    protected EditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
    }
    public abstract void setViewModel(@Nullable EditPasswordActivity.PasswordFormState viewModel);

    @Nullable
    public EditPasswordActivity.PasswordFormState getViewModel() {
        return viewModel;
    }

}
