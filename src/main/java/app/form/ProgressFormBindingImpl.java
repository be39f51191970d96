package app.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AbstractBaseBinding;
import app.databinding.TextFieldHelper;
import app.helpers.ObservableString;
import app.model.Bank;
import app.res.BR;
import resources.ViewIds;
import app.verification.BaseVerificationViewModel;

public class ProgressFormBindingImpl extends ProgressFormBinding  {

 

  /**
   * Two-way link from nameInput back to formState.holderReady. It reads formState when the text
   * changes, so an edit made while the state or holderReady is null is dropped.
   */
  private InverseBindingListener nameWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      // localize variables for thread safety
      BaseVerificationViewModel formState = ProgressFormBindingImpl.this.formState;
      // formState.holderReady
      ObservableField<String> holderReady = null;
      // formState != null
      boolean formStateJavaLangObjectNull = false;
      // formState.holderReady != null
      boolean formStateHolderReadyJavaLangObjectNull = false;



      formStateJavaLangObjectNull = (formState) != (null);
      if (formStateJavaLangObjectNull) {


        holderReady = formState.holderReady;

        formStateHolderReadyJavaLangObjectNull = (holderReady) != (null);
        if (formStateHolderReadyJavaLangObjectNull) {




          holderReady.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same pattern, writing cityInput text to formState.bankNameReady.
   */
  private InverseBindingListener cityWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
      // localize variables for thread safety
      BaseVerificationViewModel formState = ProgressFormBindingImpl.this.formState;
      // formState.bankNameReady
      ObservableField<String> bankNameReady = null;
      // formState != null
      boolean formStateJavaLangObjectNull = false;
      // formState.bankNameReady != null
      boolean formStateBankNameReadyJavaLangObjectNull = false;



      formStateJavaLangObjectNull = (formState) != (null);
      if (formStateJavaLangObjectNull) {


        bankNameReady = formState.bankNameReady;

        formStateBankNameReadyJavaLangObjectNull = (bankNameReady) != (null);
        if (formStateBankNameReadyJavaLangObjectNull) {




          bankNameReady.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same pattern, writing addressInput text to formState.numberReady.
   */
  private InverseBindingListener addressWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
      // localize variables for thread safety
      BaseVerificationViewModel formState = ProgressFormBindingImpl.this.formState;
      // formState.numberReady
      ObservableField<String> numberReady = null;
      // formState != null
      boolean formStateJavaLangObjectNull = false;
      // formState.numberReady != null
      boolean formStateNumberReadyJavaLangObjectNull = false;



      formStateJavaLangObjectNull = (formState) != (null);
      if (formStateJavaLangObjectNull) {


        numberReady = formState.numberReady;

        formStateNumberReadyJavaLangObjectNull = (numberReady) != (null);
        if (formStateNumberReadyJavaLangObjectNull) {




          numberReady.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Bits: 0x1 state object, 0x2 bankList, 0x4 numberReady, 0x8 holderReady, 0x10 bankNameReady,
   * 0x20 enabled, 0x40 one-time setup. The value starts with all bits set, but invalidateAll in
   * the constructor overwrites it with 0x40.
   */
  private long dirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(
      10);
  private static final SparseIntArray viewIdArray;
  static {
    // The included cancel_focus_hack layout sits inside the view at index 1, and its binding lands
    // in slot 6.
    includes.setIncludes(1, 
        new String[] {"cancel_focus_hack"},
        new int[] {6},
        new int[] {com.fendanix.android.ui.R.layout.cancel_focus_hack});
    // These views are found by id rather than by binding tag, and map to slots in the 10-element
    // bindings array.
    viewIdArray = new SparseIntArray();
    viewIdArray.put(ViewIds.progressBar, 7);
    viewIdArray.put(ViewIds.phoneLayout, 8);
    viewIdArray.put(ViewIds.nameLayout, 9);
  }

  public ProgressFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdArray));
  }

  private ProgressFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The 5 is the count of observable slots, ids 0 to 4 in onFieldChange. Array slots: 0 root, 1
    // footer, 2 city, 3 name, 4 address, 5 submit, 6 include, 7 progress, 8 phone layout, 9 name
    // layout.
    super(bindingComponent, root, 5,
        (TextInputLayout) bindings[9],
        (TextInputEditText) bindings[3],
        (TextInputLayout) bindings[8],
        (InstantAutoComplete) bindings[2],
        (LinearLayout) bindings[1],
        (ProgressBar) bindings[7],
        (Button) bindings[5]
        );
    // mapBindings used these tags only to locate the views.
    this.nameInput.setTag(null);
    this.cityInput.setTag(null);
    this.footerLayout.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelFocusBinding = (AbstractBaseBinding) bindings[6];
    setContainedBinding(cancelFocusBinding);
    this.addressInput = (TextInputEditText) bindings[4];
    this.addressInput.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // This sets only 0x40. Every mask in executeBindings includes 0x40, so the first pass reads
    // all values and installs the watchers.
    invalidateAll();
  }

  /**
   * Slot ids follow the updateRegistration calls: 0 state, 1 bankList, 2 numberReady, 3
   * holderReady, 4 bankNameReady. For example, onNameChange handles slot 2.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFormStateChange((BaseVerificationViewModel) object, fieldId);
      case 1 :
        return onOptionsChange((ObservableField<Bank>) object, fieldId);
      case 2 :
        return onNameChange((ObservableString) object, fieldId);
      case 3 :
        return onPhoneChange((ObservableString) object, fieldId);
      case 4 :
        return onEnabledChange((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onFormStateChange(BaseVerificationViewModel formState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.enabled) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * This also sets 0x20 so the submit button's enabled state is read again. onNameChange and
   * onPhoneChange do the same, while onEnabledChange sets only its own bit.
   */
  private boolean onOptionsChange(ObservableField<Bank> selectedOption, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x22L;
      }
      return true;
    }
    return false;
  }
  private boolean onNameChange(ObservableString name, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x24L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhoneChange(ObservableString phone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x28L;
      }
      return true;
    }
    return false;
  }
  private boolean onEnabledChange(ObservableString bindEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setState(@Nullable BaseVerificationViewModel formState) {
    // Moves the slot 0 listener from the previous view model to this one, or removes it when null.
    // Bit 0x1 is in every read mask, so all values are re-read, but the watchers are not installed
    // again.
    updateRegistration(0, formState);
    this.formState = formState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock. A change that arrives during this pass sets fresh bits
    // for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }



    // localize variables for thread safety
    BaseVerificationViewModel formState = ProgressFormBindingImpl.this.formState;
    // formState.bankList
    ObservableField<Bank> formStateBankList = null;
    // formState.numberReady
    ObservableField<String> formStateNumberReady = null;
    // formState.holderReady
    ObservableField<String> formStateHolderReady = null;
    // formState.bankNameReady
    ObservableField<String> formStateBankNameReady = null;
    // formState.getEnabled()
    boolean formStateEnabled = false;
    // formState.holderReady
    String formStateHolderReadyGet = null;
    // formState.bankNameReady
    String formStateBankNameReadyGet = null;
    // formState.numberReady
    String formStateNumberReadyGet = null;

    if ((dirtyFlags & 0x43L) != 0) {

          if (formState != null) {
            // read formState.selectedBank
            formStateBankList = formState.selectedBank;
          }
          // When formState is null this registers null, which drops the listener on the old list.
          updateRegistration(1, formStateBankList);
    }
    if ((dirtyFlags & 0x45L) != 0) {

          if (formState != null) {
            // read formState.numberReady
            formStateNumberReady = formState.numberReady;
          }
          updateRegistration(2, formStateNumberReady);



              if (formStateNumberReady != null) {
                // read formState.numberReady.get()
                formStateNumberReadyGet = formStateNumberReady.get();
              }
    }
    if ((dirtyFlags & 0x61L) != 0) {

          if (formState != null) {
            // read formState.isValid()
            formStateEnabled = formState.isValid();
          }
    }
    if ((dirtyFlags & 0x49L) != 0) {

          if (formState != null) {
            // read formState.holderReady
            formStateHolderReady = formState.holderReady;
          }
          updateRegistration(3, formStateHolderReady);



              if (formStateHolderReady != null) {
                // read formState.holderReady.get()
                formStateHolderReadyGet = formStateHolderReady.get();
              }
    }
    if ((dirtyFlags & 0x51L) != 0) {

          if (formState != null) {
            // read formState.bankNameReady
            formStateBankNameReady = formState.bankNameReady;
          }
          updateRegistration(4, formStateBankNameReady);



              if (formStateBankNameReady != null) {
                // read formState.bankNameReady.get()
                formStateBankNameReadyGet = formStateBankNameReady.get();
              }
    }
    if ((dirtyFlags & 0x49L) != 0) {

      TextViewBindingAdapter.setText(this.nameInput, formStateHolderReadyGet);
    }
    // Runs only on the 0x40 pass, so watchers and autocomplete are set up once and not on every
    // state change.
    if ((dirtyFlags & 0x40L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher);
      TextFieldHelper.disableTextSelection(this.cityInput, true);
      TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityWatcher);
      TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressWatcher);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      TextViewBindingAdapter.setText(this.cityInput, formStateBankNameReadyGet);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      TextViewBindingAdapter.setText(this.addressInput, formStateNumberReadyGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      this.submitButton.setEnabled(formStateEnabled);
    }
    // The included binding is flushed after this binding's own views.
    executeBindingsOn(this.cancelFocusBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts.
    if (cancelFocusBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    cancelFocusBinding.invalidateAll();
    requestRebind();
  }
  private final AbstractBaseBinding cancelFocusBinding;

  private final FrameLayout rootLayout;
  private final TextInputEditText addressInput;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so callers can tell the variable was not applied.
    if (BR.state == variableId) {
      setState((BaseVerificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
