/*
 * Drives three included child bindings from one LoadingState variable through its two observable
 * booleans, networkError and loading. setState, or a change reported for either registered
 * boolean, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits, re-reads the booleans, re-registers listeners on them, pushes the results into
 * the children and finally runs each child's pending bindings. The timer's visibility follows
 * loading, helpCard's enabled state follows networkError, and group is made visible only when
 * neither is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.fendanix.android.R;

public class InitialStatusBinding extends InitialBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    
    private final ConstraintLayout mboundView0;
    
    /**
     * Bits as used below: 0x20 is a new state and 0x40 a full invalidate. 0x2 and 0x8 are changes
     * reported for local fields 1 and 3, registered with state.networkError and state.loading,
     * while 0x1, 0x4 and 0x10 belong to local fields 0, 2 and 4. 0x80 and 0x100 are only ever
     * added to the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // One include group on the root, at index 0, in a table sized for four binding slots. The
        // three layouts land in slots 1, 2 and 3 in the order listed.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"initial_no_error", "initial_maintenance", "initial_error"}, 
            new int[] {1, 2, 3}, 
            new int[] {R.layout.initial_no_error,
                R.layout.initial_maintenance,
                R.layout.initial_error});
        sViewsWithIds = null;
    }

    public InitialStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InitialStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, 0 to 4, are reserved for observables. The children are handed
        // over from slots 3, 2 and 1, in that order.
        super(bindingComponent, root, 5
            , (TimerBaseBinding) bindings[3]
            , (HelpCardBinding) bindings[2]
            , (BaseGroupBinding) bindings[1]
            );
        setContainedBinding(timer);
        setContainedBinding(helpCard);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(group);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here, because 0x40 alone matches every mask in
                // executeBindings (0x6a, 0x68, 0x62), so all three children get updated.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so their own expressions are recomputed on the same
        // rebind.
        group.invalidateAll();
        helpCard.invalidateAll();
        timer.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (group.hasPendingBindings()) {
            return true;
        }
        if (helpCard.hasPendingBindings()) {
            return true;
        }
        if (timer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setState((com.fendanix.android.ui.initial.SplashView.LoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.fendanix.android.ui.initial.SplashView.LoadingState state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as 0→0x1, 1→0x2, 2→0x4, 3→0x8 and 4→0x10, with the handler names and
        // casts as written. Each handler marks dirty only for fieldId 0, the whole-object change
        // that ObservableBoolean.set reports.
        switch (localFieldId) {
            case 0 :
                return onChangeMaintenanceState((HelpCardBinding) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNoErrorState((BaseGroupBinding) object, fieldId);
            case 3 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeErrorState((TimerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaintenanceState(HelpCardBinding maintenanceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoErrorState(BaseGroupBinding noErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(TimerBaseBinding errorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendanix.android.ui.initial.SplashView.LoadingState state = this.state;
        ObservableBoolean loading = null;
        boolean noErrorVisible = false;
        // 0x6a = 0x40 | 0x20 | 0x8 | 0x2, so a full invalidate, a new state or a change in either
        // boolean re-reads networkError.
        long stateDirtyFlags = dirtyFlags & 0x6aL;
        boolean networkErrorValue;
        boolean notNetworkError;
        boolean loadingValue;

        if (stateDirtyFlags != 0) {
            ObservableBoolean networkError;
            if (state != null) {
                networkError = state.networkError;
            } else {
                networkError = null;
            }
            // Registering on every pass keeps the listener on the current state's boolean. With a
            // null state, passing null drops the old listener for slot 1.
            updateRegistration(1, networkError);
            if (networkError != null) {
                networkErrorValue = networkError.get();
            } else {
                networkErrorValue = false;
            }
            notNetworkError = !networkErrorValue;
            if (stateDirtyFlags != 0) {
                if (notNetworkError) {
                    // Exactly one branch bit is added, to the local copy only, so the choice lasts
                    // for this pass alone.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // 0x68 leaves out 0x2, so a change to networkError alone skips this read. loadingValue
            // then stays false unless the 0x100 block below reads loading.
            if ((dirtyFlags & 0x68L) != 0) {
                if (state != null) {
                    loading = state.loading;
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    loadingValue = loading.get();
                } else {
                    loadingValue = false;
                }
            } else {
                loadingValue = false;
            }
        } else {
            networkErrorValue = false;
            notNetworkError = false;
            loadingValue = false;
        }

        boolean notLoading;
        // 0x100 is set only when there is no network error
        if ((dirtyFlags & 0x100L) != 0) {
            if (state != null) {
                loading = state.loading;
            }
            updateRegistration(3, loading);
            if (loading != null) {
                loadingValue = loading.get();
            }
            notLoading = !loadingValue;
        } else {
            notLoading = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x6aL;
        // Example: a null state reads both booleans as false, so noErrorVisible is true,
        // timer.setVisible(false) and helpCard.setEnabled(false). networkError true gives 0x80, so
        // noErrorVisible stays false and helpCard is enabled. No error with loading true gives
        // noErrorVisible false and a visible timer.
        if (visibilityDirtyFlags != 0 && notNetworkError) {
            noErrorVisible = notLoading;
        }

        // As in the chooser: the error panel follows loading (set with its message on an error),
        // the maintenance card follows networkError (a 510). 0x62 = 0x40 | 0x20 | 0x2.
        if ((dirtyFlags & 0x68L) != 0) {
            this.timer.setVisible(loadingValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // 0x62 excludes 0x8, so a change to loading alone does not re-set helpCard.
            this.helpCard.setEnabled(networkErrorValue);
        }
        if (visibilityDirtyFlags != 0) {
            this.group.setFirstVisible(noErrorVisible);
            this.group.setSecondVisible(noErrorVisible);
        }

        // Children run their own pending bindings after receiving the new values, so those values
        // apply in this same pass.
        executeBindingsOn(group);
        executeBindingsOn(helpCard);
        executeBindingsOn(timer);
    }
}
