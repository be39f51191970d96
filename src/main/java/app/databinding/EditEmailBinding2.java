/*
 * Keeps the edit-email form's three text fields and submit button in step with an
 * EditEmailActivity.EmailFormState held in presenter, and drives an included toolbar binding.
 * Setting the presenter, or a change reported by an observed field, only sets bits in dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose masks match. Text typed by the user flows back through three InverseBindingListener
 * objects, each of which copies one view's text into the matching ObservableField.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helpers.ObservableString;
import binding.AbstractToolbarProgressBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.fendanix.android.ui.profile.EditEmailActivity;

public class EditEmailBinding2 extends EditEmailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included toolbar layout, taken from slot 5 of the mapped views and registered
     * with setContainedBinding so it is tracked together with this binding.
     */
    private final AbstractToolbarProgressBinding toolbarBinding;

    private final LinearLayout rootLayout;

    private final TextView newEmailLabel;

    private final TextInputEditText newEmailInput;

    /**
     * Reverse path for newEmailLabel: reads its current text and stores it in
     * presenter.currentEmail. It does nothing while the presenter or that field is null.
     */
    private InverseBindingListener newEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newEmailLabelGetTextString = TextViewBindingAdapter.getTextString(newEmailLabel);

            EditEmailActivity.EmailFormState viewModel = presenter;

            if (viewModel != null) {
                ObservableField emailField = viewModel.currentEmail;
                if (emailField != null) {
                    emailField.set(newEmailLabelGetTextString);
                }
            }
        }
    };
    /**
     * Copies newEmailInput's text into presenter.confirmEmail, with the same null checks.
     */
    private InverseBindingListener confirmEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newEmailInputGetTextString = TextViewBindingAdapter.getTextString(newEmailInput);

            EditEmailActivity.EmailFormState viewModel = presenter;

            if (viewModel != null) {
                ObservableField emailField = viewModel.confirmEmail;
                if (emailField != null) {
                    emailField.set(newEmailInputGetTextString);
                }
            }
        }
    };
    /**
     * Copies the text of emailInput, a view declared in the superclass, into presenter.newEmail.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputGetTextString = TextViewBindingAdapter.getTextString(emailInput);

            EditEmailActivity.EmailFormState viewModel = presenter;

            if (viewModel != null) {
                ObservableField emailField = viewModel.newEmail;
                if (emailField != null) {
                    emailField.set(emailInputGetTextString);
                }
            }
        }
    };
    /**
     * Bit set of bound values awaiting a refresh. 0x1 is the presenter itself; 0x2, 0x4 and 0x8
     * are the fields registered in slots 1, 2 and 3; 0x10 is a change with field id 16 on the
     * presenter; 0x20 is a full rebind. The starting value of -1 marks everything dirty until the
     * constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1;
    static {
        // There are seven view slots, and the include entry places the toolbar_actionbar layout
        // found under slot 0 into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_actionbar"}, new int[]{5}, new int[]{com.fendanix.android.R.layout.toolbar_actionbar});
        sViewsWithIds = new SparseIntArray();
        // newEmailWrapper is known only by its id and is mapped to slot 6.
        sViewsWithIds.put(com.fendanix.android.R.id.newEmailWrapper, 6);
    }
    public EditEmailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views in slot order for the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four observable slots: 0 for the presenter and 1 to 3 for its three text
        // fields. Slots 2, 6 and 4 become the superclass's email input, its wrapper layout and the
        // submit button.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        this.toolbarBinding = (AbstractToolbarProgressBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.newEmailLabel = (android.widget.TextView) bindings[1];
        this.newEmailLabel.setTag(null);
        this.newEmailInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.newEmailInput.setTag(null);
        this.emailInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while any local bit is set or the toolbar still has work; the lock
        // guards dirtyFlags against setters on other threads.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is contained in every mask executeBindings
                // checks, so every view is refreshed.
                dirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object to its handler by registration slot; an unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditEmailActivity.EmailFormState) object, fieldId);
            case 1 :
                return onChangeConfirmField((ObservableString) object, fieldId);
            case 2 :
                return onChangeEmailField((ObservableString) object, fieldId);
            case 3 :
                return onChangeEmailStatus((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditEmailActivity.EmailFormState object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 16 is the only presenter property watched here besides a whole-object
            // change. Its bit 0x10 appears only in the 0x31 mask, so such a change refreshes only
            // the submit button's enabled state.
            case 16: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves slot 1, which executeBindings registers with presenter.currentEmail; bit 0x2 selects
     * the newEmailLabel text update.
     */
    private boolean onChangeConfirmField(ObservableString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves slot 2, which is registered with presenter.confirmEmail; bit 0x4 refreshes
     * newEmailInput.
     */
    private boolean onChangeEmailField(ObservableString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves slot 3, which is registered with presenter.newEmail; bit 0x8 refreshes emailInput.
     */
    private boolean onChangeEmailStatus(ObservableString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable EditEmailActivity.EmailFormState presenter) {
        // Re-registers slot 0 so that changes on the new presenter, rather than the old one, reach
        // onChangeViewModel.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under variable id 11, the same id setVariable
        // accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes that arrive during the
            // bind stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isValue = false;
        java.lang.String confirmFieldStatus = null;
        java.lang.String emailFieldStatus = null;
        java.lang.String currentEmailPresenter = null;
        EditEmailActivity.EmailFormState presenter = this.presenter;

        // Worked case: a presenter change with field id 16 leaves only 0x10. That passes the 0x3f
        // and 0x31 tests, so isValid is read again. But 0x10 AND 0x23, 0x25 or 0x29 is zero, so no
        // text field is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0 && presenter != null) {
                        // read presenter.isValid()
                        isValue = presenter.isValid();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                            ObservableField currentEmailField = null;
                            if (presenter != null) {
                                // read presenter.currentEmail
                                currentEmailField = presenter.currentEmail;
                            }
                            // Registering even a null field moves slot 1 to the presenter's
                            // current object and drops the listener on any earlier one.
                            updateRegistration(1, currentEmailField);
                            if (currentEmailField != null) {
                                currentEmailPresenter = (java.lang.String) currentEmailField.get();
                            }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                            ObservableField confirmField = null;
                            if (presenter != null) {
                                // read presenter.confirmEmail
                                confirmField = presenter.confirmEmail;
                            }
                            updateRegistration(2, confirmField);
                            if (confirmField != null) {
                                confirmFieldStatus = (java.lang.String) confirmField.get();
                            }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                            ObservableField emailField = null;
                            if (presenter != null) {
                                // read presenter.newEmail
                                emailField = presenter.newEmail;
                            }
                            updateRegistration(3, emailField);
                            if (emailField != null) {
                                emailFieldStatus = (java.lang.String) emailField.get();
                            }
                }
        }
        // This also runs when the presenter is null, and then null is passed to setText.
        if ((dirtyFlags & 0x23L) != 0) {
        TextViewBindingAdapter.setText(this.newEmailLabel, currentEmailPresenter );
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only when bit 0x20 is set, which only invalidateAll does, so
            // field changes do not add them again.
            TextViewBindingAdapter.setTextWatcher(this.newEmailLabel, null, null, null, newEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.newEmailInput, null, null, null, confirmEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
        TextViewBindingAdapter.setText(this.newEmailInput, confirmFieldStatus );
        }
        if ((dirtyFlags & 0x29L) != 0) {
        TextViewBindingAdapter.setText(this.emailInput, emailFieldStatus );
        }
        // With no presenter, isValue stays false and the button ends up disabled.
        if ((dirtyFlags & 0x31L) != 0) {
        android.widget.Button submitButtonView = this.submitButton;
        submitButtonView.setEnabled(isValue);
        }
        // The included toolbar is rebound after this layout's own views.
        executeBindingsOn(toolbarBinding);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false, telling the caller it was
        // not applied.
        if (11 == variableId) {
            setPresenter((EditEmailActivity.EmailFormState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
