/*
 * Binds a scrolling bonus dashboard to a BonusViewState. setUser stores the state and watches it.
 * Observable callbacks reach onFieldChange, which only sets dirtyFlags bits, and executeBindings
 * later reads and clears those bits to decide which lock flags and banner item to write. The two
 * included child bindings are invalidated, checked and rebound alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.bonus.BonusViewState;

import com.fendanix.android.R;
import com.fendanix.android.common.surveys.ui.BonusItemView;

public class DashboardBonusBinding extends BonusItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The array has twelve slots: indexes 0 to 5 are the views whose tags the constructor
        // clears, 6 and 7 are the included layouts inside the view at index 1, and 8 to 11 are
        // views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[] {"dashboard_bonus_header", "dashboard_bonus_locked"},
            new int[] {6, 7}, new int[] {R.layout.dashboard_bonus_header, R.layout.dashboard_bonus_locked});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.centerShim, 8);
        VIEW_IDS.put(R.id.flow, 9);
        VIEW_IDS.put(R.id.playtimeCard, 10);
        VIEW_IDS.put(R.id.videoCard, 11);
    }
    @NonNull
    private final ScrollView scrollView;

    public DashboardBonusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private DashboardBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (LayoutBaseBinding) bindings[7]
            , (Guideline) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (BonusItemView) bindings[5]
            , (Flow) bindings[9]
            , (AbstractBannerBinding) bindings[6]
            , (BonusItemView) bindings[10]
            , (BonusItemView) bindings[4]
            , (BonusItemView) bindings[2]
            , (BonusItemView) bindings[3]
            , (BonusItemView) bindings[11]
            );
        setContainedBinding(this.topBanner);
        // These tags only served mapBindings to find the views, so they are cleared once the
        // fields hold them.
        this.topLayout.setTag(null);
        this.bonusItem4.setTag(null);
        setContainedBinding(this.contentLayout);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bonusItem5.setTag(null);
        this.bonusItem3.setTag(null);
        this.bonusItem1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view even before setUser runs.
        invalidateAll();
    }

    // dirty bits: 0x1 user, 0x2 locked, 0x4 and 0x8 bonus flags, 0x10 header, 0x20 everything
    private long dirtyFlags = -1;
    /**
     * Replaces any pending bits with 0x20 alone, which passes every mask in executeBindings, then
     * invalidates both children before asking for a rebind.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x20;
        }
        contentLayout.invalidateAll();
        topBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (topBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each case only records a dirty bit and
     * returns true to have a rebind requested, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((BonusViewState) object, fieldId);
            case 1 :
                return onChangeBonusLocked((AbstractBannerBinding) object, fieldId);
            case 2 :
                return onChangeUnlockedFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLockedFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBonusHeader((LayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(BonusViewState object, int fieldId) {
        // Field id 0 means the whole object changed; any other id returns false without marking
        // anything dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusLocked(AbstractBannerBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnlockedFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLockedFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusHeader(LayoutBaseBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared inside the lock, so a change arriving mid-pass sets fresh
     * bits and schedules another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // With a null state or flag the unlocked value stays false, so the matching items are
        // shown locked.
        boolean firstBonusesLocked = false;
        androidx.databinding.ObservableBoolean viewStateFirstBonusesUnlocked = null;
        boolean firstBonusesUnlockedValue = false;
        boolean laterBonusesLocked = false;
        androidx.databinding.ObservableBoolean viewStateLaterBonusesUnlocked = null;
        boolean laterBonusesUnlockedValue = false;
        BonusViewState viewState = this.mUser;

        if ((dirtyFlags & 0x2dL) != 0) {
            // 0x25 covers everything, the first flag or the user. For example, if only the first
            // flag fired (dirty 0x4), this block runs but the 0x29 block does not, so the later
            // items and the banner keep their values.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewState != null) {
                    viewStateFirstBonusesUnlocked = viewState.essentialCompleted;
                }
                // Moves slot 2's watch to the current essentialCompleted, so replacing or nulling
                // the state stops updates from the old flag.
                updateRegistration(2, viewStateFirstBonusesUnlocked);
                if (viewStateFirstBonusesUnlocked != null) {
                    firstBonusesUnlockedValue = viewStateFirstBonusesUnlocked.get();
                }
                firstBonusesLocked = !firstBonusesUnlockedValue;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewState != null) {
                    viewStateLaterBonusesUnlocked = viewState.basicCompleted;
                }
                // Slot 3 watches basicCompleted the same way, feeding bit 0x8.
                updateRegistration(3, viewStateLaterBonusesUnlocked);
                if (viewStateLaterBonusesUnlocked != null) {
                    laterBonusesUnlockedValue = viewStateLaterBonusesUnlocked.get();
                }
                laterBonusesLocked = !laterBonusesUnlockedValue;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                this.bonusItem4.setIsLocked(firstBonusesLocked);


                this.bonusItem5.setIsLocked(firstBonusesLocked);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The coin banner gets the view state even when it is null.
            this.topBanner.setItem(viewState);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                this.bonusItem3.setIsLocked(laterBonusesLocked);


                this.bonusItem1.setIsLocked(laterBonusesLocked);
        }
        // Children are rebound after this binding's own writes, on every pass.
        ViewDataBinding.executeBindingsOn(this.contentLayout);
        ViewDataBinding.executeBindingsOn(this.topBanner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id that setUser also announces; any other id is rejected with false.
        if (11 == variableId) {
            setUser((BonusViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable BonusViewState user) {
        // Slot 0 makes whole-object changes on the state set bit 0x1, and a previous state is
        // unregistered.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
