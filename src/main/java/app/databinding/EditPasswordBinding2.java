/*
 * Concrete data binding for the edit-password screen, keeping two password text fields, a submit
 * button and the toolbar in step with an EditPasswordActivity.PasswordFormState view model. From
 * model to view, setViewModel and field-change callbacks OR bits into dirtyFlags, and
 * executeBindings reads the model's two observable strings and isValid() for whichever bits are
 * set. It then writes the text fields and the button's enabled state. From view to model, two
 * InverseBindingListeners are attached once and copy each edit back into the paired observable.
 * The toolbar binding is invalidated, checked for pending work and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import com.fendanix.android.ui.profile.EditPasswordActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helpers.ObservableString;
import binding.AbstractToolbarProgressBinding;

public class EditPasswordBinding2 extends EditPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AbstractToolbarProgressBinding toolbar;
    @NonNull
    private final LinearLayout container;
    /**
     * Copies the text of newPasswordInput into the view model's confirmPassword, the same pairing
     * executeBindings uses when it writes confirmPassword into newPasswordInput. It does nothing
     * while no view model is set or that observable is null.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp_val = TextViewBindingAdapter.getTextString(EditPasswordBinding2.this.newPasswordInput);
            EditPasswordActivity.PasswordFormState passwordFormStateRef = EditPasswordBinding2.this.viewModel;
            boolean temp = (passwordFormStateRef != null);
            ObservableField<String> localConfirmPassword;
            if (temp) {
                localConfirmPassword = passwordFormStateRef.confirmPassword;
                if (!(localConfirmPassword == null)) {
                    localConfirmPassword.set(temp_val);
                }
            }
        }
    };
    /**
     * Copies the text of passwordInput into the model's newPassword, mirroring the write of
     * newPassword into passwordInput in executeBindings; a null model or null observable skips the
     * write.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp_val = TextViewBindingAdapter.getTextString(EditPasswordBinding2.this.passwordInput);
            EditPasswordActivity.PasswordFormState passwordFormStateRef = EditPasswordBinding2.this.viewModel;
            boolean temp = (passwordFormStateRef != null);
            ObservableField<String> localNewPassword;
            if (temp) {
                localNewPassword = passwordFormStateRef.newPassword;
                if (!(localNewPassword == null)) {
                    localNewPassword.set(temp_val);
                }
            }
        }
    };
    /**
     * Taken from bindings slot 2 and kept apart from the passwordInput the base class receives
     * from slot 1.
     */
    @NonNull
    private final TextInputEditText newPasswordInput;
    // Pending change bits; starts with all bits set so the first pass binds everything.
    private long dirtyFlags = -1L;

    public EditPasswordBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The 6 slots are: 0 the root container, 1 and 2 the two inputs, 3 the submit button, 4
        // the toolbar binding, and 5 the wrapper layout registered in sViewsWithIds.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable EditPasswordActivity.PasswordFormState viewModel) {
        // Registers the model as local field 0, so its property changes reach onFieldChange case
        // 0; this replaces any earlier object in that slot.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        // Uses the same variable id 11 that setVariable dispatches on.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so the screen is not reported as settled while
        // the toolbar still needs a pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit, and every mask tested in executeBindings includes
            // it. This one bit therefore forces every text, watcher and enabled update. From the
            // constructor it also replaces the initial -1.
            this.dirtyFlags = 0x10;
        }
        toolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Bits in dirtyFlags: 0x1 model replaced or reporting field 0, 0x2 newPassword changed, 0x4
     * confirmPassword changed, 0x8 model property id 16 changed, and 0x10 invalidate all.
     * Returning true tells the framework the change was taken and a rebind is due.
     */
    private boolean onChangeViewModel(EditPasswordActivity.PasswordFormState viewModel, int changedFieldId) {
        boolean retVal;
        final int fieldId = changedFieldId;
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 0x1;
                    }
                    retVal = true;
                    break;
                }
            // Sets only 0x8, and 0x19 is the only mask besides 0x1f that contains it, so such a
            // change re-reads isValid() and updates the submit button without touching either text
            // field.
            case 16:
                {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 0x8;
                    }
                    retVal = true;
                    break;
                }
            default:
                retVal = false;
        }

        return retVal;
    }

    private boolean onChangeConfirmPassword(ObservableString confirmPassword, int fieldId) {
        boolean retVal;
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 0x4;
                    }
                    retVal = true;
                    break;
                }
            default:
                retVal = false;
        }

        return retVal;
    }

    private boolean onChangeNewPassword(ObservableString newPassword, int fieldId) {
        boolean retVal;
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 0x2;
                    }
                    retVal = true;
                    break;
                }
            default:
                retVal = false;
        }

        return retVal;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        String confirmPasswordGet = null;
        EditPasswordActivity.PasswordFormState viewModel = this.viewModel;
        String newPasswordGet = null;
        boolean validGet = false;
        ObservableField<String> newPassword = null;
        // Worked case: a confirmPassword change sets 0x4. 0x4 & 0x13 and 0x4 & 0x19 are both zero,
        // but 0x4 & 0x15 is not, so only confirmPassword is re-read and only newPasswordInput's
        // text is set.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x13) != 0) {
                if (viewModel != null) {
                    newPassword = viewModel.newPassword;
                } else {
                    newPassword = null;
                }

                // Re-registers local field 1 on the current newPassword observable, so swapping
                // the view model moves the listener to the new object; with a null model the slot
                // is unregistered.
                this.updateRegistration(1, newPassword);
                newPasswordGet = newPassword != null ? ((String) newPassword.get()) : null;
            }
            if ((dirtyFlags & 0x19) != 0) {
                if (viewModel != null) {
                    // validGet stays false when there is no view model, so the submit button is
                    // disabled.
                    validGet = viewModel.isValid();
                }
            }
            if ((dirtyFlags & 0x15) != 0) {
                if (viewModel != null) {
                    // The newPassword local is reused to hold confirmPassword; from here on it
                    // refers to the confirm field, registered as local field 2.
                    newPassword = viewModel.confirmPassword;
                } else {
                    newPassword = null;
                }

                this.updateRegistration(2, newPassword);
                confirmPasswordGet = newPassword != null ? ((String) newPassword.get()) : null;
            }
        }

        if ((dirtyFlags & 0x15) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordInput, confirmPasswordGet);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Watchers are attached only under the invalidate-all bit, so they are set once after
            // construction or invalidateAll and not on each data change.
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.confirmPasswordListener);
        }
        if ((dirtyFlags & 0x13) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, newPasswordGet);
        }
        if ((dirtyFlags & 0x19) != 0) {
            this.submitButton.setEnabled(validGet);
        }
        // Runs the toolbar's pending bindings after this layout's own, so both are current after
        // one pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (11 == variableId) {
            // A value of another type throws ClassCastException; any other id returns false so the
            // caller knows the variable is not part of this layout.
            this.setViewModel((EditPasswordActivity.PasswordFormState) value);
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        // Six slots, with slot 0 declaring one include: the toolbar_actionbar layout placed in
        // slot 4, which the constructor reads as the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar_actionbar"}, new int[] {4}, new int[] {R.layout.toolbar_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newPasswordWrapper, 5);
    }

    private EditPasswordBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // A local field count of 3 matches the three registration slots used: 0 view model, 1
        // newPassword and 2 confirmPassword.
        super(bindingComponent, rootView, 3, (TextInputEditText) bindings[1], (TextInputLayout) bindings[5], (Button) bindings[3]);
        this.toolbar = (AbstractToolbarProgressBinding) bindings[4];
        // Registers the toolbar as a contained binding so it follows this binding's lifecycle
        // owner.
        this.setContainedBinding(this.toolbar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.newPasswordInput = (TextInputEditText) bindings[2];
        this.newPasswordInput.setTag(null);
        this.passwordInput.setTag(null);
        this.submitButton.setTag(null);
        this.setRootTag(rootView);

        // Called last, after every field is assigned, so the first rebind sees complete state.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Routes by registration slot: 0 is the view model, 1 the newPassword observable and 2 the
        // confirmPassword observable; any other slot is reported as unhandled.
        boolean retVal;
        switch (localFieldId) {
            case 0:
                retVal = this.onChangeViewModel((EditPasswordActivity.PasswordFormState) object, fieldId);
                break;
            case 1:
                retVal = this.onChangeNewPassword((ObservableString) object, fieldId);
                break;
            case 2:
                retVal = this.onChangeConfirmPassword((ObservableString) object, fieldId);
                break;
            default:
                retVal = false;
        }

        return retVal;
    }
}
