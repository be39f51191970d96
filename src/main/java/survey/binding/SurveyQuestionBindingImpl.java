/*
 * Keeps three text inputs in two-way sync with observable strings on the FormState held in
 * listener, and enables secondaryInput only while primarySelection holds a value. Setters and
 * change callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads just the values whose bits are set and re-registers
 * the observables it read. It then writes the matching views and runs the three included bindings.
 * Typing flows the other way through the inverse listeners, which set the observable fields and so
 * mark them dirty again.
 */
package survey.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import api.ProvinceApi.Province;
import app.databinding.TextFieldHelper;
import app.helpers.ObservableString;
import app.poll.ui.FormFragment.FormState;
import app.ui.ids.BR;
import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import res.IncludeLayouts;
import binding.AbstractBaseBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

public class SurveyQuestionBindingImpl extends AutoCompleteSurveyBinding  {

    /**
     * Twelve binding slots. The views at slots 0, 1 and 2 each contain one included layout, mapped
     * to slots 8, 6 and 7, which the constructor reads as footerNextBinding, toolbar and
     * cancelFocusBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, captured at slots 9, 10 and 11 and passed
     * to the superclass as the scroll view, image view and text input layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final SurveyDialogBinding footerNextBinding;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final AbstractBaseBinding cancelFocusBinding;
    /**
     * Each inverse listener copies its widget's current text into the matching ObservableField on
     * listener; they are attached only in the full-rebind branch of executeBindings.
     */
    private InverseBindingListener secondaryInputTextListener;
    private InverseBindingListener primaryInputTextListener;
    private InverseBindingListener textInputTextListener;
    /**
     * Bits: 0x1 listener, 0x2 slot 1, 0x4 primarySelection, 0x8 primaryLabel, 0x10 secondaryLabel,
     * 0x20 zipcode, 0x40 full rebind. It starts as -1, all bits set, until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"survey_footer_next_layout"}, new int[]{8}, new int[]{LayoutRes.survey_footer_next_layout});
        sIncludes.setIncludes(1, new String[]{"survey_toolbar"}, new int[]{6}, new int[]{LayoutRes.survey_toolbar});
        sIncludes.setIncludes(2, new String[]{"cancel_focus_hack"}, new int[]{7}, new int[]{IncludeLayouts.cancel_focus_hack});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.scroll_view, 9);
        sViewsWithIds.put(IdRes.image_view, 10);
        sViewsWithIds.put(IdRes.text_input_layout, 11);
    }

    public SurveyQuestionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-element array from the layout's tags and the
        // two static tables; index 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SurveyQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5, that onFieldChange dispatches on; the
        // array indexes passed here must agree with the static tables.
        super(bindingComponent, root, 6
            , (SurveyToolbarBinding) bindings[6]
            , (InstantAutoComplete) bindings[4]
            , (ImageView) bindings[10]
            , (InstantAutoComplete) bindings[3]
            , (NestedScrollView) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[11]
            );
        this.secondaryInputTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of listener.secondaryLabel.get()
                String secondaryInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryInput);
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.secondaryLabel
                ObservableField<String> listenerSecondaryLabel = null;
                // listener
                FormState listener = SurveyQuestionBindingImpl.this.listener;

                // The text is written only when both listener and its secondaryLabel field are
                // non-null; otherwise the typed text is dropped and the model keeps its old value.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listenerSecondaryLabel = listener.secondaryLabel;

                    listenerJavaLangObjectNull = (listenerSecondaryLabel) != (null);
                }
                if (listenerJavaLangObjectNull) {

                    // Setting the field notifies the observer registered on slot 4, which sets
                    // 0x10 and schedules a rebind that writes secondaryLabel back into
                    // secondaryInput.
                    listenerSecondaryLabel.set(((String) (secondaryInputText)));
                }
            }
        };
        this.primaryInputTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of listener.primaryLabel.get()
                String primaryInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(primaryInput);
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.primaryLabel
                ObservableField<String> listenerPrimaryLabel = null;
                // listener
                FormState listener = SurveyQuestionBindingImpl.this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listenerPrimaryLabel = listener.primaryLabel;

                    listenerJavaLangObjectNull = (listenerPrimaryLabel) != (null);
                }
                if (listenerJavaLangObjectNull) {

                    // Through slot 3 this marks 0x8, so the next rebind rewrites primaryInput from
                    // primaryLabel.
                    listenerPrimaryLabel.set(((String) (primaryInputText)));
                }
            }
        };
        // Inverse binding for textInput into listener.zipcode. Setting the field marks bit 0x20
        // through slot 5.
        this.textInputTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of listener.zipcode.get()
                String textInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.zipcode
                ObservableField<String> listenerZipcode = null;
                // listener
                FormState listener = SurveyQuestionBindingImpl.this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listenerZipcode = listener.zipcode;

                    listenerJavaLangObjectNull = (listenerZipcode) != (null);
                }
                if (listenerJavaLangObjectNull) {

                    listenerZipcode.set(((String) (textInputText)));
                }
            }
        };
        // The toolbar is registered as a contained binding of this one; all three included
        // bindings are executed explicitly at the end of executeBindings.
        setContainedBinding(this.toolbar);
        // mapBindings found these views by their binding tags; each tag is cleared once the view
        // has been captured.
        this.secondaryInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerNextBinding = (SurveyDialogBinding) bindings[8];
        setContainedBinding(this.footerNextBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.cancelFocusBinding = (AbstractBaseBinding) bindings[7];
        setContainedBinding(this.cancelFocusBinding);
        this.primaryInput.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        // Sets the 0x40 bit, so the first executeBindings reads every value, writes every view and
        // attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock the setters and change handlers use; pending work
        // in any of the three included bindings also counts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (cancelFocusBinding.hasPendingBindings()) {
            return true;
        }
        if (footerNextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is contained in every mask executeBindings tests
                // (0x45, 0x49, 0x51, 0x61, 0x7d), so this single bit forces every read and write.
                dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        cancelFocusBinding.invalidateAll();
        footerNextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each case casts the object
        // to the type registered on that slot, so slot numbers here, in executeBindings and in
        // setListener must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeListener((FormState) object, fieldId);
            case 1 :
                return onChangeScrollableImage((SurveyToolbarBinding) object, fieldId);
            case 2 :
                return onChangeListenerPrimarySelection((ObservableField<Province>) object, fieldId);
            case 3 :
                return onChangeListenerPrimaryLabel((ObservableString) object, fieldId);
            case 4 :
                return onChangeListenerSecondaryLabel((ObservableString) object, fieldId);
            case 5 :
                return onChangeListenerZipcode((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here reacts only to BR._all, the whole-object change an ObservableField reports
     * on set. It ORs one bit into dirtyFlags and returns true so the base class schedules a
     * rebind; any other fieldId is ignored.
     */
    private boolean onChangeListener(FormState listener, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollableImage(SurveyToolbarBinding scrollableImage, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerPrimarySelection(ObservableField<Province> primarySelection, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerPrimaryLabel(ObservableString primaryLabel, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerSecondaryLabel(ObservableString secondaryLabel, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerZipcode(ObservableString zipcode, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable FormState Listener) {
        updateRegistration(0, Listener);
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setListener((FormState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock in one step, so a change that arrives while
        // bindings run sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // listener
        FormState listener = SurveyQuestionBindingImpl.this.listener;
        // listener.primarySelection.get()
        Province listenerPrimarySelectionGetValue = null;
        // listener.primarySelection.get() != null
        boolean listenerPrimarySelectionGetValueJavaLangObjectNull = false;
        // listener.primarySelection
        ObservableField<Province> listenerPrimarySelection = null;
        // listener.primaryLabel
        ObservableField<String> listenerPrimaryLabel = null;
        // listener.primaryLabel.get()
        String listenerPrimaryLabelGetValue = null;
        // listener.zipcode.get()
        String listenerZipcodeGetValue = null;
        // listener.zipcode
        ObservableField<String> listenerZipcode = null;
        // listener.secondaryLabel.get()
        String listenerSecondaryLabelGetValue = null;
        // listener.secondaryLabel
        ObservableField<String> listenerSecondaryLabel = null;

        // 0x7d is every bit except 0x2; no value read below depends on slot 1.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Runs for a full rebind, a new listener or a primarySelection change. Re-registering
            // slot 2 moves the observer to the field object now on listener, or removes it when
            // listener or the field is null.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (listener != null) {
                        // read listener.primarySelection
                        listenerPrimarySelection = listener.primarySelection;
                    }
                    updateRegistration(2, listenerPrimarySelection);

                    if (listenerPrimarySelection != null) {
                        // read listener.primarySelection.get()
                        listenerPrimarySelectionGetValue = listenerPrimarySelection.get();
                    }

                    // Example: a null listener or an empty primarySelection gives false, so
                    // secondaryInput is disabled; any Province value enables it.
                    listenerPrimarySelectionGetValueJavaLangObjectNull = (listenerPrimarySelectionGetValue) != (null);
            }
            // Masks 0x49, 0x51 and 0x61 follow the same pattern for primaryLabel on slot 3,
            // secondaryLabel on slot 4 and zipcode on slot 5; a missing listener or field leaves
            // the text value null.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (listener != null) {
                        // read listener.primaryLabel
                        listenerPrimaryLabel = listener.primaryLabel;
                    }
                    updateRegistration(3, listenerPrimaryLabel);

                    if (listenerPrimaryLabel != null) {
                        // read listener.primaryLabel.get()
                        listenerPrimaryLabelGetValue = listenerPrimaryLabel.get();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (listener != null) {
                        // read listener.secondaryLabel
                        listenerSecondaryLabel = listener.secondaryLabel;
                    }
                    updateRegistration(4, listenerSecondaryLabel);

                    if (listenerSecondaryLabel != null) {
                        // read listener.secondaryLabel.get()
                        listenerSecondaryLabelGetValue = listenerSecondaryLabel.get();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (listener != null) {
                        // read listener.zipcode
                        listenerZipcode = listener.zipcode;
                    }
                    updateRegistration(5, listenerZipcode);

                    if (listenerZipcode != null) {
                        // read listener.zipcode.get()
                        listenerZipcodeGetValue = listenerZipcode.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view changes only when its value was
        // just read. For example, a zipcode change sets 0x20, which matches only 0x61 here, so
        // only textInput's text is rewritten.
        if ((dirtyFlags & 0x45L) != 0) {

            this.secondaryInput.setEnabled(listenerPrimarySelectionGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryInput, listenerSecondaryLabelGetValue);
        }
        // Runs only on a full rebind, so the inverse listeners are attached once per invalidateAll
        // rather than on every value change. Text selection is turned off for secondaryInput and
        // primaryInput, not textInput.
        if ((dirtyFlags & 0x40L) != 0) {

            TextFieldHelper.disableTextSelection(this.secondaryInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, secondaryInputTextListener);
            TextFieldHelper.disableTextSelection(this.primaryInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, primaryInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, textInputTextListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryInput, listenerPrimaryLabelGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, listenerZipcodeGetValue);
        }
        // The included bindings are run on every pass, after this binding's own views, whatever
        // bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(cancelFocusBinding);
        executeBindingsOn(footerNextBinding);
    }
}
