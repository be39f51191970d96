/*
 * Abstract data binding for the edit-phone-number layout. It exposes typed references to the
 * title, checkbox, spinner, error text, phone input and its layout, submit button and an optional
 * toolbar binding. A concrete subclass supplies the views through the protected constructor. It
 * also implements setViewModel, the only entry point given here for handing in an
 * EditPhoneNumberActivity.PhoneFormState.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.profile.EditPhoneNumberActivity;

import binding.AbstractToolbarProgressBinding;

public abstract class EditPhoneNumberBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneInputLayout;
    @NonNull
    public final Button submitButton;
    @Nullable
    public final AbstractToolbarProgressBinding toolbar;
    /**
     * The current phone form state for subclasses; it is protected and has no getter here.
     */
    protected EditPhoneNumberActivity.PhoneFormState mViewModel;

    protected EditPhoneNumberBinding(Object _bindingComponent, View root, int localFieldCount, TextView title, CheckBox checkBox, Spinner spinner, TextView errorText, TextInputEditText phoneNumber, TextInputLayout phoneNumberLayout, Button submitButton, AbstractToolbarProgressBinding toolbar) {
        super(_bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.checkBox = checkBox;
        this.spinner = spinner;
        this.errorText = errorText;
        this.phoneInput = phoneNumber;
        this.phoneInputLayout = phoneNumberLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel (@Nullable EditPhoneNumberActivity.PhoneFormState viewModel);
}
