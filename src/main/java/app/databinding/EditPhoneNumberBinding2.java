/*
 * Binds the phone-number edit form to an EditPhoneNumberActivity.PhoneFormState: a country
 * spinner, a phone text field, a submit button enabled by the model's isValid(), and an included
 * toolbar binding. The model itself is observed in slot 0, and its countries, editable,
 * selectedCountry and number fields in further slots. Each change ORs bits into dirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, re-reads only what they cover,
 * updates the affected views and then lets the toolbar binding run its own pass. Two inverse
 * listeners carry the spinner pick and the typed text back into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import com.fendanix.android.ui.profile.EditPhoneNumberActivity;

import app.helpers.ObservableString;
import binding.AbstractToolbarProgressBinding;
import model.IdName;

public class EditPhoneNumberBinding2 extends EditPhoneNumberBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final ConstraintLayout rootLayout;
  private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the edited text back to viewModel.number
      java.lang.String phoneInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
      EditPhoneNumberActivity.PhoneFormState viewModel = EditPhoneNumberBinding2.this.mViewModel;
      if (viewModel != null) {
        ObservableField viewModelNumber = viewModel.number;
        if (viewModelNumber != null) {
          // Setting number fires slot 5, which sets 0x20 and re-applies the text. The adapter's
          // setText leaves the view alone when the text already matches, so this does not loop.
          viewModelNumber.set(phoneInputText);
        }
      }
    }
  };
  private InverseBindingListener countryListener = new InverseBindingListener() {

    @Override
    public void onChange() {
      // Writes the spinner's selection back to viewModel.selectedCountry
      Object viewModelSelectedCountryValue = SpinnerBindings.getSelectedSpinnerItem(spinner);
      EditPhoneNumberActivity.PhoneFormState viewModel = EditPhoneNumberBinding2.this.mViewModel;
      if (viewModel != null) {
        ObservableField<IdName> viewModelSelectedCountry = viewModel.selectedCountry;
        if (viewModelSelectedCountry != null) {
          // The pick lands in selectedCountry; slot 4 then sets 0x50, which rebinds the spinner
          // and re-checks isValid() for the submit button.
          viewModelSelectedCountry.set((IdName) viewModelSelectedCountryValue);
        }
      }
    }
  };
  /**
   * Pending work bits: 0x1 model set or changed as a whole, 0x2 country list, 0x4 editable, 0x8
   * toolbar, 0x10 selectedCountry, 0x20 number, 0x40 model property 16, 0x80 full rebind.
   */
  private long dirtyFlags = -1;

  static {
    // Nine binding slots: 0 is the root, 1 the phone input, 2 the spinner, 3 the submit button, 4
    // the included toolbar_actionbar layout, and 5 to 8 are views found by id rather than by
    // binding tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"toolbar_actionbar"}, new int[]{4}, new int[]{R.layout.toolbar_actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_code, 5);
    sViewsWithIds.put(R.id.phone_number_wrapper, 6);
    sViewsWithIds.put(R.id.baseline_hack, 7);
    sViewsWithIds.put(R.id.check_primary, 8);
  }

  public EditPhoneNumberBinding2(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EditPhoneNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots dispatched in onFieldChange.
    super(bindingComponent, root, 6
        , (TextView) bindings[7]
        , (CheckBox) bindings[8]
        , (Spinner) bindings[2]
        , (TextView) bindings[5]
        , (TextInputEditText) bindings[1]
        , (TextInputLayout) bindings[6]
        , (Button) bindings[3]
        , (AbstractToolbarProgressBinding) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.spinner.setTag(null);
    this.phoneInput.setTag(null);
    this.submitButton.setTag(null);
    // The toolbar binding is run at the end of each executeBindings, and invalidateAll and
    // hasPendingBindings below also consult it.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask checked in executeBindings, so a full rebind refreshes every view
        // and attaches the text watcher.
        dirtyFlags = 0x80L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((EditPhoneNumberActivity.PhoneFormState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(EditPhoneNumberActivity.PhoneFormState viewModel) {
    // Unlike its fields, the model is registered right away, so its own property notifications
    // reach onChangeViewModel.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots: 0 model, 1 countries, 2 editable, 3 toolbar, 4 selectedCountry, 5 number. A handler
    // that returns true makes the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((EditPhoneNumberActivity.PhoneFormState) object, fieldId);
      case 1 :
        return onChangeCountryList((ObservableArrayList<IdName>) object, fieldId);
      case 2 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeToolbar((AbstractToolbarProgressBinding) object, fieldId);
      case 4 :
        return onChangeSelectedCountry((ObservableField<IdName>) object, fieldId);
      case 5 :
        return onChangePhoneNumberField((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(EditPhoneNumberActivity.PhoneFormState viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountryList(ObservableArrayList<IdName> countryList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x44 marks both the editable bit and 0x40, so a change in editable also re-checks
        // isValid().
        dirtyFlags |= 0x44L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(AbstractToolbarProgressBinding toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedCountry(ObservableField<IdName> selectedCountry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x50 means the spinner needs rebinding (0x10) and validity may have changed (0x40).
        dirtyFlags |= 0x50L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhoneNumberField(ObservableString phoneNumberField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // viewModel.number.get()
    java.lang.String viewModelNumberGet;
    // viewModel.isValid()
    boolean viewModelIsValid;
    // viewModel.selectedCountry.get()
    IdName viewModelCountry;
    // viewModel
    EditPhoneNumberActivity.PhoneFormState viewModel = this.mViewModel;
    ObservableArrayList<IdName> viewModelCountries;

    // 0xf7 is every input bit except 0x8; the toolbar is handled by executeBindingsOn at the end.
    if ((dirtyFlags & 0xf7L) != 0) {

        // 0x93 (model, countries, selectedCountry, full) gates the spinner, so its list and
        // selection are read and re-registered together.
        if ((dirtyFlags & 0x93L) != 0) {
                ObservableField<IdName> viewModelSelectedCountry;
                if (viewModel != null) {
                    // read viewModel.countries
                    viewModelCountries = viewModel.countryOptions;
                    // read viewModel.selectedCountry
                    viewModelSelectedCountry = viewModel.selectedCountry;
                }
                else {
                    viewModelCountries = null;
                    viewModelSelectedCountry = null;
                }

            updateRegistration(1, viewModelCountries);

            updateRegistration(4, viewModelSelectedCountry);

            // read viewModel.selectedCountry.get()
            viewModelCountry = (viewModelSelectedCountry != null) ? viewModelSelectedCountry.get() : null;
        }
        else {
            viewModelCountries = null;
            viewModelCountry = null;
        }
        if ((dirtyFlags & 0x85L) != 0) {
                ObservableBoolean viewModelEditable = null;
                if (viewModel != null) {
                    // read viewModel.editable
                    viewModelEditable = viewModel.editable;
                }

            updateRegistration(2, viewModelEditable);
        }
        // read viewModel.isValid()
        viewModelIsValid = ((dirtyFlags & 0xc1L) != 0 && viewModel != null) ? viewModel.isValid() : false;
        if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField viewModelNumber = null;
                if (viewModel != null) {
                    // read viewModel.number
                    viewModelNumber = viewModel.number;
                }

            updateRegistration(5, viewModelNumber);

            // read viewModel.number.get()
            viewModelNumberGet = (viewModelNumber != null) ? (java.lang.String) viewModelNumber.get() : null;
        }
        else {
            viewModelNumberGet = null;
        }
    }
    else {
        viewModelNumberGet = null;
        viewModelCountries = null;
        viewModelCountry = null;
        viewModelIsValid = false;
    }

    if ((dirtyFlags & 0x93L) != 0) {
        SpinnerBindings.bindSpinner(this.spinner, viewModelCountries, 0, viewModelCountry, countryListener);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelNumberGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // The watcher is attached only on a full rebind, and it feeds edits to
        // phoneNumberListener.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneNumberListener);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        this.submitButton.setEnabled(viewModelIsValid);
    }
    // Runs the included toolbar binding's pending work after this binding's views are updated.
    executeBindingsOn(this.toolbar);
  }
}
