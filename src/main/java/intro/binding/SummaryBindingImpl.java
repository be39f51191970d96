/*
 * Concrete binding for the summary layout, with one variable, viewState, whose two resource ids
 * are shown in the title and body text views. setViewState, directly or through setVariable,
 * stores the model, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the lock and, if any were set, writes both texts. With a null viewState,
 * both texts are set from id 0.
 */
package intro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.common.intro.IntroFragment;

public class SummaryBindingImpl extends AbstractSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three views are mapped by id. Slots 1 and 2, bodyText and titleText, are not
        // listed.
        sViewsWithIds.put(resources.ViewIds.container, 3);
        sViewsWithIds.put(resources.ViewIds.guideline, 4);
        sViewsWithIds.put(resources.ViewIds.contentLayout, 5);
    }

    public SummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Bit 0x1 marks a changed viewState, bit 0x2 a full rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewState id is accepted. Any other id returns false, telling the caller the
        // value was ignored.
        if (res.BR.viewState == variableId) {
            setViewState((IntroFragment.IntroItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(IntroFragment.IntroItemModel viewState) {
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners about viewState, then schedules executeBindings rather than
        // running it immediately.
        notifyPropertyChanged(res.BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so a setViewState arriving during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendanix.android.common.intro.IntroFragment.IntroItemModel viewState = this.viewState;
        int viewStateImageRes = 0;
        int viewStateTitleRes = 0;

        // The 0x3 mask covers both a viewState change and a full rebind, so either one rereads the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewState != null) {
                    // read viewState.imageRes, where IntroActivity puts the page's text
                    viewStateImageRes = viewState.getImageRes();
                    // read viewState.titleRes
                    viewStateTitleRes = viewState.getTitleRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(viewStateTitleRes);
            this.bodyText.setText(viewStateImageRes);
        }
    }
}
