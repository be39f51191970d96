/*
 * Declares the views of a form with email, password, name, phone and code inputs as public final
 * fields that code can reach directly. It has no bindable variables and no binding logic of its
 * own. A subclass locates the views and passes them to the constructor, which stores each one, so
 * the set of views is fixed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

import binding.ContentBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    /**
     * The inputs come in pairs, each TextInputEditText with a TextInputLayout of the same prefix:
     * email, password, name, phone and code.
     */
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final ConstraintLayout formContainer;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final LinearLayout fieldsColumn;
    @NonNull
    public final TextView footerText;
    /**
     * Holds the binding of an included layout rather than a view; that layout's own views are
     * reached through it.
     */
    @NonNull
    public final ContentBinding toolbar;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final FendanixLoadingView loadingView;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout codeLayout;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. The views
     * follow in the order the fields are declared. Several share a type, such as four Buttons and
     * two LinearLayouts, so swapped arguments still compile and silently land in the wrong fields.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton
            , TextInputEditText emailInput
            , ConstraintLayout formContainer
            , TextInputLayout emailLayout
            , CheckBox rememberCheckBox
            , TextView forgotText
            , ScrollView scrollView
            , Button cancelButton
            , Button backButton
            , Button skipButton
            , LinearLayout buttonRow
            , LinearLayout fieldsColumn
            , TextView footerText
            , ContentBinding toolbar
            , TextInputEditText passwordInput
            , TextInputLayout passwordLayout
            , TextInputEditText nameInput
            , TextInputLayout nameLayout
            , TextInputEditText phoneInput
            , TextInputLayout phoneLayout
            , FendanixLoadingView loadingView
            , TextInputEditText codeInput
            , TextInputLayout codeLayout
    ) {
        // super runs first, and then each field is assigned exactly once; a field is non-null only
        // if the subclass passed a non-null view for it.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.formContainer = formContainer;
        this.emailLayout = emailLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.forgotText = forgotText;
        this.scrollView = scrollView;
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.buttonRow = buttonRow;
        this.fieldsColumn = fieldsColumn;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.loadingView = loadingView;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
    }
}
