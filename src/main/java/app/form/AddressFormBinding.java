/*
 * Keeps an address form of text fields, two spinners and a submit button in step with a
 * FullFormViewModel in both directions. Work arrives by several routes: setState() replaces the
 * model, invalidateAll() asks for a full rebind, and onFieldChange() hears from one of 18 observed
 * slots. When a user edits a view, its InverseBindingListener copies the value into a model field,
 * and that field reports back through its slot once it notifies. Each route only ORs bits into
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings() later takes and
 * clears those bits in one step, re-reads and re-registers only the fields whose masks match,
 * writes them to the views, and then runs the included cancel_focus_hack binding.
 */
package app.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.helpers.ObservableString;
import app.verification.BaseVerificationViewModel;
import app.verification.FullFormViewModel;
import app.verification.MaskBindings;
import app.databinding.SpinnerBindings;
import app.databinding.TextFieldHelper;

import binding.AbstractBaseBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

import androidx.databinding.adapters.TextViewBindingAdapter;

import res.IncludeLayouts;

import app.res.BR;
import resources.LayoutIds;
import resources.ViewIds;

import app.bankaccount.HolderType;

import app.model.Bank;

import api.ProvinceApi;

/**
 * Two-way binding for the address form. executeBindings() pushes FullFormViewModel values into the views, and
 * the InverseBindingListener fields write edited view values back. Pending work is kept as bits of
 * mDirtyFlags, and every branch of executeBindings() tests a mask of those bits.
 */
public class AddressFormBinding extends FormLayoutBinding {

    /**
     * Describes the 33 bound views for mapBindings(). The view at index 0, the root, holds one
     * include, and that include's binding object is placed at index 16 of the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    /**
     * Maps view IDs to indices of the binding array for views that are found by ID rather than by
     * binding tag. The static block fills indices 17 to 32.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Writes the countrySpinner selection back into selectedBank2. It does nothing while no view
     * model is set or the field is null. The selected item must be a HolderType, or the cast
     * throws.
     */
    private InverseBindingListener itemCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The value comes from the spinner's current selection. Writing it into selectedBank2
            // (slot 7) makes onFieldChange add 0x40080, so bindSpinner later shows the same item
            // again and isValid() is rerun.
            Object item = SpinnerBindings.getSelectedSpinnerItem(AddressFormBinding.this.countrySpinner);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<HolderType> bankEntryObservableField1 = viewModel.selectedBank2;
                boolean hasField = bankEntryObservableField1 != null;
                if (hasField) {
                    // A null selection passes the cast and stores null in selectedBank2.
                    bankEntryObservableField1.set((HolderType) item);
                }
            }
        }
    };
    /**
     * Binding of the included layout, taken from index 16. This class invalidates it, checks it
     * for pending work and executes it along with itself, so it follows this binding's rebind
     * cycle.
     */
    private final AbstractBaseBinding cancelFocusHackBinding;

    /**
     * Root of the layout, at index 0. Only its tag is cleared; no value is bound to it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Taken from index 10. It shows addressComplement (slot 1) and sends edits back through
     * numberCallback.
     */
    private final TextInputEditText numberField;

    /**
     * Taken from index 11. It shows address (slot 14) and sends edits back through
     * complementCallback.
     */
    private final TextInputEditText complementField;

    /**
     * Taken from index 12. It shows postalArea (slot 6) and sends edits back through
     * neighborhoodCallback.
     */
    private final TextInputEditText neighborhoodField;

    /**
     * Taken from index 3. It shows holderPatronymic (slot 9) and sends edits back through
     * cityCallback.
     */
    private final TextInputEditText cityField;

    /**
     * Taken from index 6. It shows accountNumberPart (slot 16) and sends edits back through
     * stateCallback.
     */
    private final TextInputEditText stateField;

    /**
     * Taken from index 7. It shows holderReady (slot 4) and sends edits back through
     * streetCallback.
     */
    private final TextInputEditText streetField;

    /**
     * Taken from index 9. It shows taxId (slot 13) and sends edits back through countryCallback.
     */
    private final TextInputEditText countryField;
    /**
     * Copies emailInput text into holderName. executeBindings() shows holderName in emailInput again under bit
     * 0x20000. Like every callback here, it is a no-op while state or the target field is null.
     */
    private InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.emailInput);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.holderName;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    // holderName is slot 17. Its notification makes onFieldChange add 0x60000, so
                    // the next pass reruns isValid() and rewrites emailInput.
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * cityInput text goes to bankNameReady, which executeBindings() shows in cityInput under 0x20.
     */
    private InverseBindingListener autoCompleteCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.cityInput);
            BaseVerificationViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.bankNameReady;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    // bankNameReady is slot 5, and its handler adds only 0x20. An edit here
                    // refreshes cityInput but does not rerun isValid().
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies numberField text into addressComplement (slot 1). That field's notification sets
     * 0x40002, so the next pass rereads the value for numberField and recomputes whether
     * submitButton is enabled.
     */
    private InverseBindingListener numberCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.numberField);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.addressComplement;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies complementField text into address (slot 14). The handler adds 0x44000, which rewrites
     * complementField and rechecks isValid().
     */
    private InverseBindingListener complementCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.complementField);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.address;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies neighborhoodField text into postalArea (slot 6). The handler adds 0x40040, so the
     * value returns to neighborhoodField under mask 0x80041 and validity is rechecked.
     */
    private InverseBindingListener neighborhoodCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.neighborhoodField);

            FullFormViewModel viewModel = AddressFormBinding.this.state;

            boolean hasViewModel = viewModel != null;

            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.postalArea;

                boolean hasField = stringObservableField1 != null;

                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies cityField text into holderPatronymic (slot 9). Its handler adds only 0x200, so such
     * an edit refreshes cityField but leaves submitButton's enabled state as it was.
     */
    private InverseBindingListener cityCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.cityField);
            FullFormViewModel viewModel = AddressFormBinding.this.state;

            boolean hasViewModel = (viewModel != null);

            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.holderPatronymic;
                boolean hasField = (stringObservableField1 != null);
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies stateField text into accountNumberPart (slot 16). The handler adds 0x50000, which
     * covers the mask 0x90001 for stateField and the 0x40000 validity recheck.
     */
    private InverseBindingListener stateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.stateField);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.accountNumberPart;
                boolean hasField = (stringObservableField1 != null);
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies streetField text into holderReady (slot 4). The handler adds 0x40010, so the text is
     * shown again under 0x80011 and isValid() is rerun.
     */
    private InverseBindingListener streetCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.streetField);
            BaseVerificationViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.holderReady;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Copies countryField text into taxId (slot 13). The handler adds 0x42000, which rewrites
     * countryField under 0x82001 and rechecks validity.
     */
    private InverseBindingListener countryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.countryField);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.taxId;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    /**
     * Writes the typeSpinner selection into selectedBranch (slot 12). The handler adds 0x41000, so
     * bindSpinner for typeSpinner reruns with both branchList and the selection, and isValid() is
     * rechecked.
     */
    private InverseBindingListener spinnerCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object item = SpinnerBindings.getSelectedSpinnerItem(AddressFormBinding.this.typeSpinner);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableField<ProvinceApi.ProvinceRef> stringObservableField1 = viewModel.selectedBranch;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    // A null selection passes this cast and stores null. A non-null item of
                    // another type throws ClassCastException.
                    stringObservableField1.set((ProvinceApi.ProvinceRef) item);
                }
            }
        }
    };
    /**
     * Stores the unmasked text of nameInput in phone. executeBindings() writes phone back into the same view
     * with setMaskedText under 0x8000.
     */
    private InverseBindingListener cpfCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model receives what getUnmaskedText returns rather than the view's raw text.
            // phone is slot 15, and its handler adds 0x48000.
            String unmaskedText = MaskBindings.getUnmaskedText(AddressFormBinding.this.nameInput);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.phone;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    stringObservableField1.set(unmaskedText);
                }
            }
        }
    };
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies notesInput text into numberReady (slot 10). The handler adds 0x40400, so the
            // text returns to notesInput under 0x80401 and validity is rechecked.
            String wrappedValue = TextViewBindingAdapter.getTextString(AddressFormBinding.this.notesInput);
            BaseVerificationViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.numberReady;
                boolean hasField = stringObservableField1 != null;
                if (hasField) {
                    stringObservableField1.set(wrappedValue);
                }
            }
        }
    };
    private InverseBindingListener zipCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // As in cpfCallback, the model gets the unmasked form. postalCode is slot 8, and its
            // handler adds 0x40100, so phoneInput is rewritten through setMaskedText under
            // 0x80101.
            String unmaskedText = MaskBindings.getUnmaskedText(AddressFormBinding.this.phoneInput);
            FullFormViewModel viewModel = AddressFormBinding.this.state;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                ObservableString stringObservableField1 = viewModel.postalCode;
                boolean hasField = (stringObservableField1 != null);
                if (hasField) {
                    stringObservableField1.set(unmaskedText);
                }
            }
        }
    };
    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll() runs in the
     * constructor. invalidateAll() then replaces the value with 0x80000. Bit map: 0x1 means the view model was
     * replaced. Observed slot n, for n from 1 to 17, is bit 1 << n, so slot 1 is 0x2 and slot 17
     * is 0x20000. 0x40000 reruns isValid(), and 0x80000 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Index 0 is the view that contains the include, 16 is where its binding lands in the
        // array, and the layout ID tells mapBindings which layout to bind there.
        sIncludes.setIncludes(0, new String[]{"cancel_focus_hack"}, new int[]{16}, new int[]{IncludeLayouts.cancelFocusHack});
        // Entries are only put here, in this static block, before any instance exists.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.postalLabel, 17);
        sViewsWithIds.put(ViewIds.titleLabel, 18);
        sViewsWithIds.put(ViewIds.neighborhoodLayout, 19);
        sViewsWithIds.put(ViewIds.stateLayout, 20);
        sViewsWithIds.put(ViewIds.countryLabel, 21);
        sViewsWithIds.put(ViewIds.complementLayout, 22);
        sViewsWithIds.put(ViewIds.cityLayout, 23);
        sViewsWithIds.put(ViewIds.numberLayout, 24);
        sViewsWithIds.put(ViewIds.countryLayout, 25);
        sViewsWithIds.put(ViewIds.zipLabel, 26);
        sViewsWithIds.put(ViewIds.streetLayout, 27);
        sViewsWithIds.put(ViewIds.zipLayout, 28);
        sViewsWithIds.put(ViewIds.cpfLayout, 29);
        sViewsWithIds.put(ViewIds.phoneLayout, 30);
        sViewsWithIds.put(ViewIds.bottomLabel, 31);
        sViewsWithIds.put(ViewIds.notesLayout, 32);
    }


    /**
     * Public entry point. It inflates nothing itself and binds an already inflated view tree.
     */
    public AddressFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the tree once and fills 33 slots: views found by binding tag, views
        // listed in sViewsWithIds, and the include's binding at 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    /**
     * invalidateAll() has to stay last here. It dereferences cancelFocusHackBinding, so calling it
     * before that field is assigned would throw a NullPointerException.
     */
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 equals the number of observed slots that onFieldChange handles, 0 through 17. The casts fix which
        // array index each view comes from. If a layout change moves a view, its index here must
        // move too.
        super(bindingComponent, root, 18
                , (TextView) bindings[18]
                , (TextView) bindings[26]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[22]
                , (Spinner) bindings[4]
                , (TextView) bindings[21]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[19]
                , (InstantAutoComplete) bindings[1]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[29]
                , (TextInputLayout) bindings[30]
                , (TextInputLayout) bindings[28]
                , (Spinner) bindings[13]
                , (TextView) bindings[31]
                , (Button) bindings[15]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[25]
                , (TextInputEditText) bindings[5]
                , (TextView) bindings[17]
                , (TextInputEditText) bindings[14]
                , (TextInputLayout) bindings[32]
        );
        // Clearing the tag removes the binding marker the layout used so mapBindings could find
        // the view. These views are declared outside this class and were set by the super call.
        this.countrySpinner.setTag(null);
        this.emailInput.setTag(null);
        this.cityInput.setTag(null);
        // The include's binding object sits at index 16, as sIncludes requested.
        this.cancelFocusHackBinding = (AbstractBaseBinding) bindings[16];

        // Registers the include as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.cancelFocusHackBinding);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberField = (TextInputEditText) bindings[10];
        this.numberField.setTag(null);
        this.complementField = (TextInputEditText) bindings[11];
        this.complementField.setTag(null);
        this.neighborhoodField = (TextInputEditText) bindings[12];
        this.neighborhoodField.setTag(null);
        this.cityField = (TextInputEditText) bindings[3];
        this.cityField.setTag(null);
        this.stateField = (TextInputEditText) bindings[6];
        this.stateField.setTag(null);
        this.streetField = (TextInputEditText) bindings[7];
        this.streetField.setTag(null);
        this.countryField = (TextInputEditText) bindings[9];
        this.countryField.setTag(null);
        this.typeSpinner.setTag(null);
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.notesInput.setTag(null);
        this.phoneInput.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // invalidateAll() marks a full rebind, so the first pass of executeBindings() fills every view and attaches the
        // watchers and masks.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports whether the id was handled. Callers setting many variables use the false result
        // to tell which ids this layout does not declare.
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves state untouched.
        if (BR.viewModel == variableId) {
            // A non-null object of another type throws ClassCastException here. A null object
            // passes through and clears the model.
            setState((FullFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(FullFormViewModel state) {
        // Slot 0 observes the model object itself. updateRegistration moves the listener from any
        // previous model to this one, or removes it when state is null.
        updateRegistration(0, state);
        this.state = state;
        synchronized (this) {
            // Bit 0x1 falls in every mask of executeBindings(), so replacing the model re-reads every value, and
            // a null model clears them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings() rather than running it at once, so several setter calls can
        // share one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because listeners set bits from the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so the whole binding stays pending until both
        // are done.
        if (cancelFocusHackBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Earlier bits can be dropped because 0x80000 is part of
            // every mask in executeBindings().
            mDirtyFlags = 0x80000L;
        }
        // The include is invalidated too, because executeBindings() ends by running it and it
        // should redraw with this layout.
        cancelFocusHackBinding.invalidateAll();
        // Only schedules the pass; the views change when executeBindings() runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration(). Each case casts to the
        // type registered at that slot in executeBindings(), so a slot's number, its type and its
        // handler must change together.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FullFormViewModel) object, fieldId);
            case 1:
                return onChangePhoneText((ObservableString) object, fieldId);
            case 2:
                return onChangeSpinnerList((ObservableList<ProvinceApi.ProvinceRef>) object, fieldId);
            case 3:
                return onChangeAutoCompleteObservable((ObservableField<Bank>) object, fieldId);
            case 4:
                return onChangeStreetText((ObservableString) object, fieldId);
            case 5:
                return onChangeNameText((ObservableString) object, fieldId);
            case 6:
                return onChangeCpfText((ObservableString) object, fieldId);
            case 7:
                return onChangeItemObservable((ObservableField<HolderType>) object, fieldId);
            case 8:
                return onChangeZipText((ObservableString) object, fieldId);
            case 9:
                return onChangeNumberText((ObservableString) object, fieldId);
            case 10:
                return onChangeCountryText((ObservableString) object, fieldId);
            case 11:
                return onChangeItemList((ObservableList<HolderType>) object, fieldId);
            case 12:
                return onChangeSpinnerObservable((ObservableField<ProvinceApi.ProvinceRef>) object, fieldId);
            case 13:
                return onChangeCityText((ObservableString) object, fieldId);
            case 14:
                return onChangeComplementText((ObservableString) object, fieldId);
            case 15:
                return onChangeStateText((ObservableString) object, fieldId);
            case 16:
                return onChangeSpinnerText((ObservableString) object, fieldId);
            case 17:
                return onChangeNeighborhoodText((ObservableString) object, fieldId);
        }
        // Slots outside 0 to 17 report no change.
        return false;
    }

    /**
     * Slot 0 is the model itself. A BR._all notification sets 0x1, and bit 0x1 is in every
     * executeBindings() mask except the one for attaching watchers.
     */
    private boolean onChangeViewModel(FullFormViewModel viewModel, int fieldId) {
        // BR._all is treated like replacing the model (0x1). A change reported for
        // BR.state only reruns the validity check (0x40000).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.state) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings() registers to viewModel.addressComplement. The added
     * bits are 0x2 for the slot plus 0x40000 for the validity recheck.
     */
    private boolean onChangePhoneText(ObservableString stringObservableField, int fieldId) {
        // Only a whole-object notification (BR._all) counts. Any other fieldId returns false and
        // marks nothing, and the same holds for every handler below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40002L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, branchList. It adds only 0x4, which meets mask 0x81005, so typeSpinner is
     * rebound with a fresh list while isValid() is not rerun.
     */
    private boolean onChangeSpinnerList(ObservableList<ProvinceApi.ProvinceRef> observableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, selectedBank. It adds 0x40000 with the slot bit, so a new selection reruns
     * isValid() and may enable or disable submitButton.
     */
    private boolean onChangeAutoCompleteObservable(ObservableField<Bank> stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40008L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, holderReady, which is shown in streetField.
     */
    private boolean onChangeStreetText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40010L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, bankNameReady, which is shown in cityInput. Unlike most handlers it omits
     * 0x40000, so the submit button keeps its state.
     */
    private boolean onChangeNameText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, postalArea, which is shown in neighborhoodField.
     */
    private boolean onChangeCpfText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40040L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, selectedBank2. Bit 0x80 meets mask 0x80881, which rebinds countrySpinner
     * with both bankList and the selection.
     */
    private boolean onChangeItemObservable(ObservableField<HolderType> stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40080L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 8, postalCode, which is written to phoneInput through setMaskedText.
     */
    private boolean onChangeZipText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 9, holderPatronymic. It adds only 0x200, so cityField is refreshed without a
     * validity recheck.
     */
    private boolean onChangeNumberText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 10, numberReady, which is shown in notesInput.
     */
    private boolean onChangeCountryText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 11, bankList. It adds only 0x800, which falls in mask 0x80881, so
     * countrySpinner gets the new list without isValid() being rerun.
     */
    private boolean onChangeItemList(ObservableList<HolderType> observableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 17, holderName: 0x60000 is 0x20000 for the slot plus 0x40000. For example,
     * 0x60000 & 0xA0001 = 0x20000 rewrites emailInput, and 0x60000 & 0xC0001 = 0x40000 updates
     * submitButton.
     */
    private boolean onChangeNeighborhoodText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x60000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 12, selectedBranch. It shares mask 0x81005 with slot 2, so typeSpinner is
     * rebound with list and selection together.
     */
    private boolean onChangeSpinnerObservable(ObservableField<ProvinceApi.ProvinceRef> stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x41000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 13, taxId, which is shown in countryField.
     */
    private boolean onChangeCityText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x42000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 14, address, which is shown in complementField.
     */
    private boolean onChangeComplementText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x44000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 15, phone, which is written to nameInput through setMaskedText.
     */
    private boolean onChangeStateText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x48000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 16, accountNumberPart, which is shown in stateField.
     */
    private boolean onChangeSpinnerText(ObservableString stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x50000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step. Bits that listeners set
            // while this pass runs stay in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. With a null model or a null field it stays that
        // way, so the matching view is cleared and submitButton is disabled.
        ObservableList<HolderType> itemList = null;
        HolderType selectedItem = null;
        ObservableList<ProvinceApi.ProvinceRef> spinnerList = null;
        ProvinceApi.ProvinceRef selectedSpinnerItem = null;
        String holderNameValue = null;
        String bankNameReadyValue = null;
        String addressComplementValue = null;
        String addressValue = null;
        String postalAreaValue = null;
        String holderPatronymicValue = null;
        String accountNumberPartValue = null;
        String holderReadyValue = null;
        String taxIdValue = null;
        String phoneValue = null;
        String numberReadyValue = null;
        String postalCodeValue = null;
        boolean viewModelIsValid = false;

        // Read once into a local, so every branch below uses the same model reference.
        FullFormViewModel viewModel = this.state;
        // 0xFFFFF covers all 20 bits, so the reads are skipped only when nothing is pending. The
        // writes further down test their own masks.
        if ((dirtyFlags & 0xFFFFFL) != 0) {
            // 0xC0001 matches a new model, a full rebind or the 0x40000 recheck. For example,
            // dirty 0x40002 enters here and also enters the slot 1 branch below.
            if ((dirtyFlags & 0xC0001L) != 0) {
                if (viewModel != null) {
                    viewModelIsValid = viewModel.isValid();
                }
            }
            // 0x80003 is a full rebind, a new model, or bit 0x2 from slot 1. Re-registering on
            // every entry keeps slot 1 pointed at the current model's field.
            if ((dirtyFlags & 0x80003L) != 0) {
                ObservableString addressComplementField = null;
                if (viewModel != null) {
                    addressComplementField = viewModel.addressComplement;
                }
                // Slot 1 matches case 1 of onFieldChange.
                updateRegistration(1, addressComplementField);
                if (addressComplementField != null) {
                    addressComplementValue = addressComplementField.get();
                }
            }
            // One mask guards two registrations: 0x4 for the list (slot 2) and 0x1000 for the
            // selection (slot 12).
            if ((dirtyFlags & 0x81005L) != 0) {
                ObservableField<ProvinceApi.ProvinceRef> spinnerObservableField = null;
                if (viewModel != null) {
                    spinnerList = viewModel.branchList;
                    spinnerObservableField = viewModel.selectedBranch;
                }
                // Passing null removes the slot's listener, so a missing list simply stops being
                // observed.
                updateRegistration(2, spinnerList);
                updateRegistration(12, spinnerObservableField);
                if (spinnerObservableField != null) {
                    selectedSpinnerItem = spinnerObservableField.get();
                }
            }
            if ((dirtyFlags & 0x80009L) != 0) {
                ObservableField<Bank> selectedBankField = null;
                if (viewModel != null) {
                    selectedBankField = viewModel.selectedBank;
                }
                updateRegistration(3, selectedBankField);
            }
            // 0x80011 is slot 4, holderReady.
            if ((dirtyFlags & 0x80011L) != 0) {
                ObservableString holderReadyField = null;
                if (viewModel != null) {
                    holderReadyField = viewModel.holderReady;
                }
                updateRegistration(4, holderReadyField);
                if (holderReadyField != null) {
                    holderReadyValue = holderReadyField.get();
                }
            }
            // 0x80021 is slot 5, bankNameReady.
            if ((dirtyFlags & 0x80021L) != 0) {
                ObservableString bankNameReadyField = null;
                if (viewModel != null) {
                    bankNameReadyField = viewModel.bankNameReady;
                }
                updateRegistration(5, bankNameReadyField);
                if (bankNameReadyField != null) {
                    bankNameReadyValue = bankNameReadyField.get();
                }
            }
            // 0x80041 is slot 6, postalArea.
            if ((dirtyFlags & 0x80041L) != 0) {
                ObservableString postalAreaField = null;
                if (viewModel != null) {
                    postalAreaField = viewModel.postalArea;
                }
                updateRegistration(6, postalAreaField);
                if (postalAreaField != null) {
                    postalAreaValue = postalAreaField.get();
                }
            }
            // 0x80881 groups slot 7 (0x80) and slot 11 (0x800); the same mask guards the
            // countrySpinner write below.
            if ((dirtyFlags & 0x80881L) != 0) {
                ObservableField<HolderType> itemObservableField = null;
                if (viewModel != null) {
                    itemObservableField = viewModel.selectedBank2;
                    itemList = viewModel.bankList;
                }
                updateRegistration(7, itemObservableField);
                updateRegistration(11, itemList);
                if (itemObservableField != null) {
                    selectedItem = itemObservableField.get();
                }
            }
            // 0x80101 is slot 8, postalCode.
            if ((dirtyFlags & 0x80101L) != 0) {
                ObservableString postalCodeField = null;
                if (viewModel != null) {
                    postalCodeField = viewModel.postalCode;
                }
                updateRegistration(8, postalCodeField);
                if (postalCodeField != null) {
                    postalCodeValue = postalCodeField.get();
                }
            }
            // 0x80201 is slot 9, holderPatronymic.
            if ((dirtyFlags & 0x80201L) != 0) {
                ObservableString holderPatronymicField = null;
                if (viewModel != null) {
                    holderPatronymicField = viewModel.holderPatronymic;
                }
                updateRegistration(9, holderPatronymicField);
                if (holderPatronymicField != null) {
                    holderPatronymicValue = holderPatronymicField.get();
                }
            }
            // 0x80401 is slot 10, numberReady.
            if ((dirtyFlags & 0x80401L) != 0) {
                ObservableString numberReadyField = null;
                if (viewModel != null) {
                    numberReadyField = viewModel.numberReady;
                }
                updateRegistration(10, numberReadyField);
                if (numberReadyField != null) {
                    numberReadyValue = numberReadyField.get();
                }
            }
            // 0x82001 is slot 13, taxId.
            if ((dirtyFlags & 0x82001L) != 0) {
                ObservableString taxIdField = null;
                if (viewModel != null) {
                    taxIdField = viewModel.taxId;
                }
                updateRegistration(13, taxIdField);
                if (taxIdField != null) {
                    taxIdValue = taxIdField.get();
                }
            }
            // 0x84001 is slot 14, address.
            if ((dirtyFlags & 0x84001L) != 0) {
                ObservableString addressField = null;
                if (viewModel != null) {
                    addressField = viewModel.address;
                }
                updateRegistration(14, addressField);
                if (addressField != null) {
                    addressValue = addressField.get();
                }
            }
            // 0x88001 is slot 15, phone.
            if ((dirtyFlags & 0x88001L) != 0) {
                ObservableString phoneField = null;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                }
                updateRegistration(15, phoneField);
                if (phoneField != null) {
                    phoneValue = phoneField.get();
                }
            }
            // 0x90001 is slot 16, accountNumberPart.
            if ((dirtyFlags & 0x90001L) != 0) {
                ObservableString accountNumberPartField = null;
                if (viewModel != null) {
                    accountNumberPartField = viewModel.accountNumberPart;
                }
                updateRegistration(16, accountNumberPartField);
                if (accountNumberPartField != null) {
                    accountNumberPartValue = accountNumberPartField.get();
                }
            }
            // 0xA0001 is slot 17, holderName.
            if ((dirtyFlags & 0xA0001L) != 0) {
                ObservableString holderNameField = null;
                if (viewModel != null) {
                    holderNameField = viewModel.holderName;
                }
                updateRegistration(17, holderNameField);
                if (holderNameField != null) {
                    holderNameValue = holderNameField.get();
                }
            }
        }

        // Uses the same mask as the read above, so itemList and selectedItem are current whenever
        // this runs. itemCallback is passed so the spinner can report selections back.
        if ((dirtyFlags & 0x80881L) != 0) {
            SpinnerBindings.bindSpinner(this.countrySpinner, itemList, LayoutIds.countryItemLayout, selectedItem, itemCallback);
        }

        // Same value as the read mask 0xA0001; only the letter case differs.
        if ((dirtyFlags & 0xa0001L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, holderNameValue);
        }
        // After an invalidation: attach the input watchers and masks
        if ((dirtyFlags & 0x80000L) != 0) {
            // This block runs only when 0x80000, set by invalidateAll(), is present. The watchers and masks
            // are therefore attached once per full rebind, not on every value change.
            TextFieldHelper.applyMaxLengthNavigation(this.emailInput, true);
            // The three nulls leave the before, on and after text hooks empty. Only the inverse
            // listener is wired, so each edit calls nameCallback.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameCallback);
            // cityInput gets disableTextSelection here instead of the max-length navigation the
            // other text fields receive.
            TextFieldHelper.disableTextSelection(this.cityInput, true);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, autoCompleteCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.numberField, true);
            TextViewBindingAdapter.setTextWatcher(this.numberField, null, null, null, numberCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.complementField, true);
            TextViewBindingAdapter.setTextWatcher(this.complementField, null, null, null, complementCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.neighborhoodField, true);
            TextViewBindingAdapter.setTextWatcher(this.neighborhoodField, null, null, null, neighborhoodCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.cityField, true);
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, cityCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.stateField, true);
            TextViewBindingAdapter.setTextWatcher(this.stateField, null, null, null, stateCallback);
            TextViewBindingAdapter.setTextWatcher(this.streetField, null, null, null, streetCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.countryField, true);
            TextViewBindingAdapter.setTextWatcher(this.countryField, null, null, null, countryCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.nameInput, true);
            // The mask takes cpfCallback as its change listener in place of a TextWatcher, and the
            // pattern string is passed through as written.
            MaskBindings.attachMask(this.nameInput,
                    "___.___.___-__",
                    cpfCallback);
            TextFieldHelper.applyMaxLengthNavigation(this.notesInput, true);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, phoneCallback);
            // phoneInput is wired the same way, with zipCallback as the listener.
            MaskBindings.attachMask(this.phoneInput,
                    "_____-___",
                    zipCallback);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the edit, notify and rebind round trip from looping.
            TextViewBindingAdapter.setText(this.cityInput, bankNameReadyValue);
        }
        if ((dirtyFlags & 0x80003L) != 0) {
            // numberField shows addressComplement, the same field numberCallback writes.
            TextViewBindingAdapter.setText(this.numberField, addressComplementValue);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            TextViewBindingAdapter.setText(this.complementField, addressValue);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            TextViewBindingAdapter.setText(this.neighborhoodField, postalAreaValue);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            TextViewBindingAdapter.setText(this.cityField, holderPatronymicValue);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            TextViewBindingAdapter.setText(this.stateField, accountNumberPartValue);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            TextViewBindingAdapter.setText(this.streetField, holderReadyValue);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            TextViewBindingAdapter.setText(this.countryField, taxIdValue);
        }
        // The list and the selection go in together, so the selection is applied against the
        // current list.
        if ((dirtyFlags & 0x81005L) != 0) {
            SpinnerBindings.bindSpinner(this.typeSpinner,
                    spinnerList, LayoutIds.typeItemLayout,
                    selectedSpinnerItem, spinnerCallback);
        }
        if ((dirtyFlags & 0xC0001L) != 0) {
            // Disabled whenever the model is null, because viewModelIsValid stays false in that
            // case.
            this.submitButton.setEnabled(viewModelIsValid);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // The reverse of cpfCallback: phone goes back into nameInput through setMaskedText.
            MaskBindings.setMaskedText(this.nameInput, phoneValue);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, numberReadyValue);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            // The reverse of zipCallback: postalCode goes back into phoneInput through
            // setMaskedText.
            MaskBindings.setMaskedText(this.phoneInput, postalCodeValue);
        }
        // Runs the include's pending bindings last, after this layout's own views have been
        // written.
        ViewDataBinding.executeBindingsOn(this.cancelFocusHackBinding);
    }

}
