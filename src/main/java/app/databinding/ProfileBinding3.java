/*
 * Abstract data-binding base for a profile form. It holds the name and email inputs with their
 * TextInputLayouts, the save and cancel buttons, the form and content layouts, and a CircleView
 * avatar. It declares no variables or binding logic; subclasses fill in the data-binding behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.profilepicture.CircleView;

public abstract class ProfileBinding3 extends ViewDataBinding {
    public final Button saveButton;
    public final LinearLayout formLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final LinearLayout contentLayout;
    public final CircleView avatarView;
    public final Button cancelButton;
    protected ProfileBinding3(Object bindingComponent, View root, int localFieldCount
            , Button saveButton
            , LinearLayout formLayout
            , TextInputEditText nameInput
            , TextInputLayout nameLayout
            , TextInputEditText emailInput
            , TextInputLayout emailLayout
            , LinearLayout contentLayout
            , CircleView avatarView
            , Button cancelButton
    ) {
        // Each view reference is assigned once and is public final, so callers read the views
        // directly from the binding.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.cancelButton = cancelButton;
    }
}
