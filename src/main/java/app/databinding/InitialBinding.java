/*
 * Binds an initial location-chooser screen built from four included sub-bindings, driven by a
 * LocationChooserView.ViewState. The state's observables contentVisible, networkError and
 * countries are registered as local fields 1, 5 and 3, and the sub-bindings are fields 0, 2, 4 and
 * 6. A change in any of them sets its own dirty bit through onFieldChange. executeBindings derives
 * three values, content visibility, noErrorVisible and an empty-countries flag, pushes them and
 * the state into the sub-bindings, then runs each sub-binding. invalidateAll and
 * hasPendingBindings cascade to all four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.initial.LocationChooserView;
import api.CountryApi;

public class InitialBinding extends InitialStepBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array is sized for five binding slots; the setIncludes call places the four included
        // layouts under root slot 0, at slots 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"initial_no_error", "initial_location", "initial_error", "initial_maintenance"}, new int[]{1, 2, 3, 4}, new int[]{com.fendanix.android.R.layout.initial_no_error, com.fendanix.android.R.layout.initial_location, com.fendanix.android.R.layout.initial_error, com.fendanix.android.R.layout.initial_maintenance});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public InitialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the ConstraintLayout root and 1 to 4 are the included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InitialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields give ids 0 to 6, matching the cases in onFieldChange; the children
        // are taken from slots 3, 2, 4 and 1 in the order of the parameters.
        super(bindingComponent, root, 7
            , (TimerBaseBinding) bindings[3]
            , (InitialFormBinding) bindings[2]
            , (HelpCardBinding) bindings[4]
            , (BaseGroupBinding) bindings[1]
        );
        // Each included binding is registered as contained by this one, so its rebinds are
        // scheduled through this parent.
        setContainedBinding(this.stepOne);
        setContainedBinding(this.stepTwo);
        setContainedBinding(this.stepThree);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.stepFour);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate bit, and every mask in executeBindings includes it, so a
                // full pass recomputes every value.
                mDirtyFlags = 0x100L;
        }
        // The children keep their own dirty flags, so they must be invalidated separately.
        stepFour.invalidateAll();
        stepTwo.invalidateAll();
        stepOne.invalidateAll();
        stepThree.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole screen count as pending.
        if (stepFour.hasPendingBindings()) {
            return true;
        }
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (stepOne.hasPendingBindings()) {
            return true;
        }
        if (stepThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the state variable id; other ids are reported back as not set.
        if (11 == variableId) {
            setState((LocationChooserView.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(LocationChooserView.ViewState state) {
        this.mState = state;
        synchronized(this) {
            // 0x80 is the state bit, and every state-dependent mask includes it: 0x1aa, 0x1a0,
            // 0x182, 0x180 and 0x1a2.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
        // 0x10, 5 to 0x20 and 6 to 0x40; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStepThree((HelpCardBinding) object, fieldId);
            case 1 :
                return onChangeStateContentVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStepTwo((InitialFormBinding) object, fieldId);
            case 3 :
                return onChangeStateCountries((ObservableList) object, fieldId);
            case 4 :
                return onChangeStepFour((BaseGroupBinding) object, fieldId);
            case 5 :
                return onChangeStateNetworkError((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStepOne((TimerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepThree(HelpCardBinding stepThree, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id is ignored and reported as
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateContentVisible(ObservableBoolean stateContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepTwo(InitialFormBinding stepTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCountries(ObservableList<CountryApi.CountryInfo> stateCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepFour(BaseGroupBinding stepFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateNetworkError(ObservableBoolean stateNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepOne(TimerBaseBinding stepOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically, so bits set by observers during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LocationChooserView.ViewState state = this.mState;
        // noErrorVisible && state.countries.isEmpty()
        boolean countriesEmptyVisible = false;
        // state.contentVisible.get()
        boolean stateContentVisibleGet;
        // !state.contentVisible.get()
        boolean stateContentVisibleGetNot;
        // state.networkError
        androidx.databinding.ObservableBoolean stateNetworkError;
        // state.networkError.get()
        boolean stateNetworkErrorGet;

        // 0x1aa is invalidate 0x100, state 0x80, networkError 0x20, countries 0x8 and
        // contentVisible 0x2, which is every input to the visibility values.
        if (((dirtyFlags & 0x1aaL) != 0)) {
            // state.contentVisible
            androidx.databinding.ObservableBoolean stateContentVisible;
            if(state != null) {
                // read state.contentVisible
                stateContentVisible = state.contentVisible;
            }
            else {
                stateContentVisible = null;
            }
            // The current contentVisible is observed as field 1 and any earlier one is replaced; a
            // null state registers nothing, and contentVisible reads as false.
            updateRegistration(1, stateContentVisible);
            if (stateContentVisible != null) {
                // read state.contentVisible.get()
                stateContentVisibleGet = stateContentVisible.get();
            }
            else {
                stateContentVisibleGet = false;
            }
            // read !state.contentVisible.get()
            stateContentVisibleGetNot = !stateContentVisibleGet;
            // These are branch bits for this pass only: 0x1000 when content is hidden and 0x800
            // when it is shown. Only 0x1000 leads to the networkError read for noErrorVisible.
            if((dirtyFlags & 0x1aaL) != 0) {
                if(stateContentVisibleGetNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // networkError is read for stepThree only when the invalidate, state or networkError
            // bits are set, which is the 0x1a0 mask.
            if((dirtyFlags & 0x1a0L) != 0) {
                if(state != null) {
                    // read state.networkError
                    stateNetworkError = state.networkError;
                }
                else {
                    stateNetworkError = null;
                }
                updateRegistration(5, stateNetworkError);
                if (stateNetworkError != null) {
                    // read state.networkError.get()
                    stateNetworkErrorGet = stateNetworkError.get();
                }
                else {
                    stateNetworkErrorGet = false;
                }
            }
            else {
                stateNetworkError = null;
                stateNetworkErrorGet = false;
            }
        }
        else {
            stateContentVisibleGet = false;
            stateContentVisibleGetNot = false;
            stateNetworkError = null;
            stateNetworkErrorGet = false;
        }
        // !state.contentVisible.get() && !state.networkError.get()
        boolean noErrorVisible;
        // Worked example: with contentVisible false, bit 0x1000 is set; networkError false then
        // gives noErrorVisible true, and networkError true gives false.
        if ((dirtyFlags & 0x1000L) != 0) {
            if(state != null) {
                stateNetworkError = state.networkError;
            }
            updateRegistration(5, stateNetworkError);
            if (stateNetworkError != null) {
                stateNetworkErrorGet = stateNetworkError.get();
            }
            noErrorVisible = !stateNetworkErrorGet;
        }
        else {
            noErrorVisible = false;
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            // When content is visible, noErrorVisible is forced false, so it equals
            // !contentVisible && !networkError.
            if (!stateContentVisibleGetNot) {
                noErrorVisible = false;
            }
            if((dirtyFlags & 0x1aaL) != 0) {
                // Bit 0x400 marks noErrorVisible as true and is the only path that reads the
                // countries list; 0x200 marks it as false.
                if(noErrorVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            noErrorVisible = false;
        }
        boolean countriesEmpty;
        if ((dirtyFlags & 0x400L) != 0) {
            // state.countries
            androidx.databinding.ObservableList<CountryApi.CountryInfo> countries;
            if(state != null) {
                // read state.countries
                countries = state.countries;
            }
            else {
                countries = null;
            }
            // The countries list is observed as field 3 only on passes where noErrorVisible is
            // true.
            updateRegistration(3, countries);

            // A null list counts as not empty, so the empty-countries flag stays false.
            if((countries) != (null)) {
                // read countries.isEmpty()
                countriesEmpty = countries.isEmpty();
            }
            else {
                countriesEmpty = false;
            }
        }
        else {
            countriesEmpty = false;
        }
        // countriesEmptyVisible is noErrorVisible && countries.isEmpty(). For example, hidden
        // content with no error and an empty list gives true.
        if ((dirtyFlags & 0x1aaL) != 0 && noErrorVisible) {
            countriesEmptyVisible = countriesEmpty;
        }

        // 0x182 covers invalidate, state and contentVisible, the inputs to stepOne's visibility.
        if ((dirtyFlags & 0x182L) != 0) {
            this.stepOne.setVisible(stateContentVisibleGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // stepTwo receives the whole state, and only when the state or invalidate bit is set.
            this.stepTwo.setViewModel(state);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // stepThree's enabled flag mirrors networkError.get().
            this.stepThree.setEnabled(stateNetworkErrorGet);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            // setFirstVisible gets noErrorVisible and setSecondVisible gets the empty-countries
            // flag, each guarded by the mask of its inputs.
            this.stepFour.setFirstVisible(noErrorVisible);
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            this.stepFour.setSecondVisible(countriesEmptyVisible);
        }
        // The children run only after their new values are set, so they bind those values within
        // this same pass.
        ViewDataBinding.executeBindingsOn(stepFour);
        ViewDataBinding.executeBindingsOn(stepTwo);
        ViewDataBinding.executeBindingsOn(stepOne);
        ViewDataBinding.executeBindingsOn(stepThree);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
